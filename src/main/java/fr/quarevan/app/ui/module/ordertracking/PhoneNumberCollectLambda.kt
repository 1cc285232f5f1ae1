/*
 * Validates a phone number through the meeting point use case and reduces state with the outcome.
 */
package fr.quarevan.app.ui.module.ordertracking

import app.meetingpoint.MeetingPointId
import app.util.requireValue
import ordertracking.ui.SetTextStateUpdater

suspend inline fun phoneNumberCollect(viewModel: OrderTrackingViewModel, phoneNumber: String) {
    val result = viewModel.meetingPointUseCase.execute(MeetingPointId(phoneNumber))
    val isValid = result.requireValue()
    // Each emission reduces again, with the number if valid or null otherwise, and this call
    // suspends until the flow completes.
    isValid.collect { valid ->
        viewModel.reduce(viewModel.state, SetTextStateUpdater(if (valid) phoneNumber else null))
    }
}
