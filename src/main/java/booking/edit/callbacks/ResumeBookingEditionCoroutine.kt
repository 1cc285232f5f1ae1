/*
 * Refreshes the peak hour, then the estimate, one after the other in this order.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

suspend fun BrilaNoViewModel.resumeBookingEditionCoroutine() {
    refreshPeakHour()
    refreshEstimate()
}
