/*
 * Bundles the order-tracking screen's callbacks into one value. The only field that is not a
 * handler is the selected OrderSheet.
 */
package app.ordertracking.ui

import app.model.CallConfirmationRequest
import app.model.WarningFollowId
import ordersheets.OrderSheet

/**
 * Being a data class, equals and hashCode cover every field, lambdas included, so instances built
 * with fresh lambdas are never equal; selectedItem may be null.
 */
data class OrderTrackingActions(
    val onClosureDialogAcknowledged: () -> Unit,
    val onConfirmCancel: () -> Unit,
    val onConfirmCall: (CallConfirmationRequest) -> Unit,
    val onDismiss: () -> Unit,
    val onActionClick: (OrderSheet) -> Unit,
    val onWalkingGuide: () -> Unit,
    val onBack: () -> Unit,
    val onRemove: () -> Unit,
    val onWarningFollowAction: (WarningFollowId) -> Unit,
    val onDismissWarningFollowForever: (WarningFollowId) -> Unit,
    val onCloseWarningFollow: (WarningFollowId) -> Unit,
    val onKiosk: () -> Unit,
    val onMyLocation: () -> Unit,
    val onHeaderAction: () -> Unit,
    val selectedItem: OrderSheet?,
    val onTopActionClick: () -> Unit,
    val onBottomActionClick: () -> Unit,
    val onErrorPrimaryClick: () -> Unit,
    val onErrorDismiss: () -> Unit,
    val onErrorSecondaryClick: () -> Unit,
    val onErrorLinkClick: () -> Unit,
)
