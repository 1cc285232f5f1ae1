package streetnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.AddressDetails
import event.Event
import fr.quarevan.app.ui.module.streetnumber.StreetNumberUiModel
import livedata.sendEvent

/** An address chosen without a street number, for the pick-up or the drop-off. */
sealed class StreetNumberRequest : java.io.Serializable {
    enum class AddressType { PICK_UP, DROP_OFF }

    data class ForAddress(val address: AddressDetails, val addressType: AddressType?) : StreetNumberRequest()
}

/** What the street-number dialog gave back: the address with a number, or the request skipped. */
sealed class StreetNumberResult : java.io.Serializable {
    data class Selected(val address: AddressDetails, val addressType: StreetNumberRequest.AddressType?) : StreetNumberResult()
    data class Skipped(val request: StreetNumberRequest) : StreetNumberResult()
}

/** Asks the screen to let the user give the street number of an address ([streetNumberEvents]). */
class StreetNumberHandler {
    private val mutableStreetNumberEvents = MutableLiveData<Event<StreetNumberUiModel>>()
    val streetNumberEvents: LiveData<Event<StreetNumberUiModel>> = mutableStreetNumberEvents

    fun request(request: StreetNumberRequest.ForAddress) {
        mutableStreetNumberEvents.sendEvent(StreetNumberUiModel(request))
    }
}
