package fr.quarevan.app.ui.module.ordertracking

/**
 * Follows whether the pickup's meeting point [meetingPointId] has a walking guide, into the tracking
 * state's text (see [phoneNumberCollect]).
 */
class CollectPhoneNumberInfo(
    private val viewModel: OrderTrackingViewModel,
    private val meetingPointId: String,
) {
    suspend fun run() = phoneNumberCollect(viewModel, meetingPointId)
}
