/*
 * Records a monitoring event and emits the service phone number and trip id on the contact channel
 * once both are present.
 */
package fr.quarevan.app.ui.module.ordertracking

import monitoring.Monitor
import monitoring.RequestParamsMapper

suspend inline fun serviceContact(
    servicePhoneNumber: String?,
    tripId: String?,
    viewModel: OrderTrackingViewModel,
    request: Monitor.MonitorEventType
) {
    // Null or blank input posts a message and returns without tracking or emitting.
    if (servicePhoneNumber.isNullOrBlank() || tripId.isNullOrBlank()) {
        viewModel.messages.post("Unabled to call because phoneNumber ($servicePhoneNumber) or tripId ($tripId) null or blank")
        return
    }
    viewModel.monitor.track(request, viewModel.state.booking?.let { RequestParamsMapper.map(it) })
    viewModel.serviceContactChannel.emit(servicePhoneNumber + "," + tripId)
}
