package app.ordertracking.ui

import app.model.CallConfirmationRequest
import app.model.WarningFollowId
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingSheet

/**
 * Groups every user callback of the order tracking screen; as a data class, two instances are
 * equal only when each lambda is equal.
 */
internal data class OrderTrackingActions(
    val onClosureDialogAcknowledged: () -> Unit,
    val onConfirmCancel: () -> Unit,
    val onConfirmCall: (CallConfirmationRequest) -> Unit,
    val onDismiss: () -> Unit,
    val onActionClick: (OrderTrackingSheet.Action.Item) -> Unit,
    val onWalkingGuide: () -> Unit,
    val onBack: () -> Unit,
    val onRemove: () -> Unit,
    val onWarningFollowAction: (WarningFollowId) -> Unit,
    val onDismissWarningFollowForever: (WarningFollowId) -> Unit,
    val onCloseWarningFollow: (WarningFollowId) -> Unit,
    val onKiosk: () -> Unit,
    val onMyLocation: () -> Unit,
)
