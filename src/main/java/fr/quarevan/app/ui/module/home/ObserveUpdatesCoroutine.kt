/*
 * Runs the booking-count observation and routes its result to BookingCountSuccess or
 * BookingCountError, each bound to this view model.
 */
package fr.quarevan.app.ui.module.home

import home.BookingCountError
import home.BookingCountSuccess

internal suspend fun HomeViewModel.observeUpdates() {
    observeBookingCount.execute(Unit).fold(
        onSuccess = BookingCountSuccess(
            homeViewModel = this,
        ),
        onError = BookingCountError(
            homeViewModel = this,
        ),
    )
}
