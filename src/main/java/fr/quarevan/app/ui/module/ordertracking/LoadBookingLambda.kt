package fr.quarevan.app.ui.module.ordertracking

import Fh.RecapDateDialogHandler
import Fh.RecapFareUpdater
import app.booking.update.LoadBookingInteractor
import zk.CoroutineScope

class LoadBookingLambda(private val owner: OrderTrackingViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reloads by the tracked booking's ID; fold passes each outcome to its handler.
        owner.loadBookingUseCase
            .invoke(LoadBookingInteractor.Request(owner.currentBooking.bookingId))
            .fold(
                RecapFareUpdater(owner, 1),
                RecapDateDialogHandler(owner, 2),
            )
    }
}
