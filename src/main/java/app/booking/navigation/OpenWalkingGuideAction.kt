/*
 * Tracks the opening of the walking guide, using the booking's request params plus a context tag.
 */
package app.booking.navigation

import monitoring.Monitor
import monitoring.RequestParamsMapper
import app.model.BookingDetail
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

class OpenWalkingGuideAction(
    private val booking: BookingDetail,
    private val viewModel: BookingDetailViewModel
) {
    suspend fun execute() {
        val params = RequestParamsMapper.toParams(booking).toMutableMap()
        // Overwrites any context key the mapper supplied, and only changes the mutable copy.
        params["context"] = "bookingDetail"
        viewModel.monitor.track(Monitor.MonitorEventType.OPEN_WALKING_GUIDE, params)
    }
}
