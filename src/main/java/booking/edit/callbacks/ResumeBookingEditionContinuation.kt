/*
 * Resumes booking edition by refreshing only the peak hour and suspending until that finishes.
 */
package booking.edit.callbacks

import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel

suspend fun BrilaNoViewModel.resumeBookingEditionContinuation() {
    refreshPeakHour()
}
