package dropoff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import event.Event
import livedata.sendEvent

/**
 * The drop-off arrival-time dialog's view model: its state from the args, and each tap handed
 * back once to the dialog.
 */
class SettingsItem(
    private val logger: Logger,
    resources: DropOffResources,
    args: DropOffInfoArgs,
) : ViewModel() {

    fun interface Factory {
        fun create(args: DropOffInfoArgs): SettingsItem
    }

    val state = DropOffInfoState(resources.arrivalTime(args.estimatedArrivalTime))

    private val mutableAction = MutableLiveData<Event<PaymentCardAuthenticationPage>>()
    val action: LiveData<Event<PaymentCardAuthenticationPage>> = mutableAction

    fun dispatch(action: PaymentCardAuthenticationPage) {
        logger.log("DropOffInfo: $action")
        mutableAction.sendEvent(action)
    }
}
