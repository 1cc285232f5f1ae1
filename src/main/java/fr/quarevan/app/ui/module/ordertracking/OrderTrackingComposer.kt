/*
 * Builds the order tracking screen in Compose from the fragment's view model state, and routes
 * every screen callback back to the fragment, its view model or its map helper. The UI state is
 * read as Compose state, so each new value recomposes Content, and nothing is drawn while it is
 * null. Most callbacks are action objects built around the fragment. A few are inline lambdas that
 * call the view model directly. Each one is remembered, keyed on the fragment and also on the
 * compose view where it is used, so recomposition reuses the same instances. The screen's inner
 * content is handed to ContentRenderer, which calls back into the fragment.
 */
package fr.quarevan.app.ui.module.ordertracking

import actions.ActionHandler
import app.model.WarningFollowId
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import helper.HelperAction
import listing.ListItemAction
import loyalty2.LoyaltyOrTrackingAction
import app.ordertracking.ui.OrderTrackingActions
import trackingscreen.OrderTrackingScreen
import tutorial.DismissOrTrackingAction
import tutorial.TutorialOrTrackingAction
import ordertracking.ui.ComposeViewInitAction
import ordertracking.ui.OnBackAction
import ordertracking.ui.OnClearAction
import ordertracking.ui.OnCloseAction
import ordertracking.ui.OnErrorHandler
import ordertracking.ui.OnResultHandler
import ordertracking.ui.OnSelectAction

/**
 * Holds the fragment, the host ComposeView and the argument Bundle; the ComposeView is only used
 * to build the onRemove action, and the Bundle only reaches ContentRenderer.
 */
class OrderTrackingComposer(
    private val fragment: OrderTrackingFragment,
    private val composeView: ComposeView,
    private val arguments: Bundle?
) {
    @Composable
    fun Content() {
        // The view model is both the source of the state and the target of the inline callbacks
        // below.
        val actionHolder = fragment.viewModel
        // uiState holds a nullable value; collectAsState keeps Content subscribed while it is in
        // composition, and .value reads the latest state on each recomposition.
        val uiState = actionHolder.uiState.collectAsState().value
        
        // A null state skips the whole screen, so no callbacks or content exist until a state is
        // published. Both error dismiss and the secondary error click call dismissError, the error
        // link dismisses first and then requests call assistance, the top action recentres through
        // the view model while the bottom one centres through the map helper, and selectedItem is
        // always null.
        uiState?.let { state ->
            OrderTrackingScreen(
                uiState = state,
                actions = OrderTrackingActions(
                    onClosureDialogAcknowledged = remember(fragment) { LoyaltyOrTrackingAction(fragment, 1) as () -> Unit },
                    onConfirmCancel = remember(fragment) { HelperAction(fragment, 1) },
                    onConfirmCall = remember(fragment) { ListItemAction(fragment, 2) },
                    onDismiss = remember(fragment) { OnBackAction(fragment) as () -> Unit },
                    onActionClick = remember(fragment) { ActionHandler(fragment, 1) },
                    onWalkingGuide = remember(fragment) { TutorialOrTrackingAction(fragment, 1) as () -> Unit },
                    onBack = remember(fragment) { OnCloseAction(fragment) as () -> Unit },
                    onRemove = remember(composeView, fragment) { ComposeViewInitAction(composeView, fragment) as () -> Unit },
                    onWarningFollowAction = remember(fragment) { OnSelectAction(fragment, 0) },
                    onDismissWarningFollowForever = remember(fragment) { OnResultHandler(fragment) as (WarningFollowId) -> Unit },
                    onCloseWarningFollow = remember(fragment) { OnErrorHandler(fragment) as (WarningFollowId) -> Unit },
                    onKiosk = remember(fragment) { OnClearAction(fragment) as () -> Unit },
                    onMyLocation = remember(fragment) { DismissOrTrackingAction(fragment, 1) as () -> Unit },
                    onHeaderAction = remember(fragment) { { actionHolder.onAction(TrackingAction.OnCallAssistance) } },
                    selectedItem = null,
                    onTopActionClick = remember(fragment) { { actionHolder.recentre() } },
                    onBottomActionClick = remember(fragment) { { fragment.mapHelper.centerOnVehicle() } },
                    onErrorPrimaryClick = remember(fragment) { { actionHolder.retryCancel() } },
                    onErrorDismiss = remember(fragment) { { actionHolder.dismissError() } },
                    onErrorSecondaryClick = remember(fragment) { { actionHolder.dismissError() } },
                    onErrorLinkClick = remember(fragment) { { actionHolder.dismissError(); actionHolder.onAction(TrackingAction.OnCallAssistance) } },
                ),
                content = { ContentRenderer(fragment, arguments).invoke() }
            )
        }
    }
}
