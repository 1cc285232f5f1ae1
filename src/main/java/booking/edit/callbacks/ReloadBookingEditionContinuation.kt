/*
 * Reloads by calling saveBooking with a null argument and suspending until it returns.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

suspend fun BrilaNoViewModel.reloadBookingEditionContinuation() {
    saveBooking(null)
}
