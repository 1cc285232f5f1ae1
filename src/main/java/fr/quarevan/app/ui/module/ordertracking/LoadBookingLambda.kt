/*
 * Reloads the owner's current booking by its id and passes the outcome to two recap handlers built
 * on the same owner.
 */
package fr.quarevan.app.ui.module.ordertracking

import dalritro.RecapDateDialogHandler
import dalritro.RecapFareUpdater
import app.booking.update.LoadBookingInteractor
import kotlinx.coroutines.CoroutineScope

class LoadBookingLambda(private val owner: OrderTrackingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The booking id is read from currentBooking on each run, so it follows whichever booking
        // the owner holds at that moment.
        owner.loadBookingUseCase
            .invoke(LoadBookingInteractor.Request(owner.currentBooking.bookingId))
            .fold(
                RecapDateDialogHandler(owner, 2),
                RecapFareUpdater(owner, 1),
            )
    }
}
