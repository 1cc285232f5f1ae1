/*
 * Holds the dependencies the payment card host fragment uses when a card is added, and the
 * card-added event stream it observes to close itself. The factory supplies the navigation args at
 * creation, and the other constructor arguments come from the injection graph. The fragment writes
 * to mutableCardState and observes cardState.
 */
package fr.quarevan.app.ui.module.paymentcard.host

import app.logout.GetCurrentUserUseCase as GetCurrentUserInteractor
import app.logout.LoginUseCase as LoginInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.AddressListEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import event.Event
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import app.log.Logger
import monitoring.Monitor
import app.analytics3.Tracker
import base.BaseViewModel

class PaymentCardViewModel @AssistedInject constructor(
    val tracker: Tracker,
    val monitor: Monitor,
    val getCurrentUserInteractor: GetCurrentUserInteractor,
    val loginInteractor: LoginInteractor,
    val logger: Logger,
    @Assisted val navArgs: PaymentCardNavArgs,
) : BaseViewModel<PaymentCardEvent, AddressListEvent>(logger) {

    val mutableCardState = MutableLiveData<Event<PaymentCardEvent.CardAdded>>()
    /**
     * Read-only view of the same LiveData, so observers see every event written to
     * mutableCardState.
     */
    val cardState: LiveData<Event<PaymentCardEvent.CardAdded>> = mutableCardState

    @AssistedFactory
    interface ViewModelFactory {
        fun create(navArgs: PaymentCardNavArgs): PaymentCardViewModel
    }
}
