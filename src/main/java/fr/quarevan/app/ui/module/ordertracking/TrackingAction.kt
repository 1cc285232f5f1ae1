package fr.quarevan.app.ui.module.ordertracking

import app.model.CallConfirmationRequest
import app.model.Coordinates
import app.model.WarningFollowId

/** Action associated to a user interaction with the tracking view. */
sealed class TrackingAction {

    /** Action to cancel the tracked booking. */
    data object Cancel : TrackingAction()

    /** Action to confirm cancellation of the tracked booking. */
    data object ConfirmCancel : TrackingAction()

    /** Action to go to the kiosk page. */
    data object OnKiosk : TrackingAction()

    /** Action to go on walking guide. */
    data object WalkingGuide : TrackingAction()

    /** Action to call assistance. */
    data object OnCallAssistance : TrackingAction()

    /** Action to call the driver. */
    data object OnCallDriver : TrackingAction()

    /** Action to confirm the retrieved call type. */
    data class ConfirmCall(
        val callType: CallConfirmationRequest,
    ) : TrackingAction()

    /** Action to center map on my location. */
    data object OnMyLocation : TrackingAction()

    /** Action to update location of the user. */
    data class UserLocationUpdated(
        val coordinates: Coordinates,
    ) : TrackingAction()

    /** Action to navigate back. */
    data object Back : TrackingAction()

    /** Action to dismiss any showing dialog. */
    data object OnDismissDialog : TrackingAction()

    /** Action to close warning follow. */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed // OnErrorHandler (Java) builds it
    data class OnCloseWarningFollow(
        val warningFollowId: WarningFollowId,
    ) : TrackingAction()

    /** Action to dismiss warning follow forever. */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed // OnResultHandler (Java) builds it
    data class OnDismissWarningFollowForever(
        val warningFollowId: WarningFollowId,
    ) : TrackingAction()

    /** Action to trigger the action of a warning follow. */
    data class OnWarningFollowAction(
        val warningFollowId: WarningFollowId,
    ) : TrackingAction()

    /** Action to notify of closure dialog acknowledgement. */
    data object OnClosureDialogAcknowledged : TrackingAction()
}
