package fr.quarevan.app.ui.module.ordertracking.state

import app.model.CallConfirmationRequest

/** The dialog the tracking screen shows over the map (OrderTrackingDialog draws it). */
sealed class DialogState {
    /** A call or a request that could not be made, with the reason. */
    data class CallFailure(val message: String) : DialogState()

    /** The cancellation of the ride, to confirm. */
    data class ConfirmCancel(val text: String, val positiveLabel: String, val negativeLabel: String) : DialogState()

    /** A call to the driver or the assistance, to confirm. */
    data class ConfirmCall(
        val title: String,
        val positiveLabel: String,
        val negativeLabel: String,
        val request: CallConfirmationRequest,
    ) : DialogState()

    /** The ride was closed; the user acknowledges it. */
    data class ClosureAcknowledged(val message: String) : DialogState()
}
