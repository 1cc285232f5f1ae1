package app.ui.passengercount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import base.BaseViewModel

/**
 * The passenger count sheet's view model (the first commit names it so in this package):
 * the count chosen, from 1 to the most seats offered; on validate it sends the screen that count.
 */
class DalroRaViewModel(logger: Logger, args: PassengerCountArgs) : BaseViewModel<Nothing, Int>(logger) {

    fun interface Factory {
        fun create(args: PassengerCountArgs): DalroRaViewModel
    }

    private val max = maxOf(args.maxPassengerCount, 1)
    private val state = MutableLiveData(PassengerCountUiModel(args.passengerCount.coerceIn(1, max), max))
    val uiModel: LiveData<PassengerCountUiModel> = state

    fun onSelectPassengerCount(count: Int) {
        state.value = PassengerCountUiModel(count.coerceIn(1, max), max)
    }

    fun onEvent(event: Booking) {
        when (event) {
            is Booking.EmptyAddressList -> navigate(state.value!!.passengerCount)
        }
    }
}
