package fr.quarevan.app.ui.module.ordertracking

import actions.ActionHandler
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

class OrderTrackingComposer(
    private val fragment: OrderTrackingFragment,
    private val composeView: ComposeView,
    private val arguments: Bundle?
) {
    /**
     * Each callback is remembered per fragment, and onInit also per ComposeView, so recomposition
     * reuses the same instances.
     */
    @Composable
    fun Content() {
        val actionHolder = fragment.viewModel
        val uiState = actionHolder.uiState.collectAsState().value
        
        // Nothing is rendered until the view model holds a non-null UI state. Each new state
        // recomposes the screen.
        uiState?.let { state ->
            OrderTrackingScreen(
                uiState = state,
                actions = OrderTrackingActions(
                    onTaxiInfoClicked = remember(fragment) { LoyaltyOrTrackingAction(fragment, 1) },
                    onRateClicked = remember(fragment) { HelperAction(fragment, 1) },
                    onCancelClicked = remember(fragment) { ListItemAction(fragment, 2) },
                    onClearOrderClicked = remember(fragment) { OnBackAction(fragment) },
                    onContactDriver = remember(fragment) { ActionHandler(fragment, 1) },
                    onTermsClicked = remember(fragment) { TutorialOrTrackingAction(fragment, 1) },
                    onTaxiImageClicked = remember(fragment) { OnCloseAction(fragment) },
                    onInit = remember(composeView, fragment) { ComposeViewInitAction(composeView, fragment) },
                    onDismiss = remember(fragment) { OnSelectAction(fragment, 0) },
                    onBack = remember(fragment) { OnResultHandler(fragment) },
                    onAuthorizationMessage = remember(fragment) { OnErrorHandler(fragment) },
                    onClearError = remember(fragment) { OnClearAction(fragment) },
                    onTrackingDismissed = remember(fragment) { DismissOrTrackingAction(fragment, 1) }
                ),
                content = { ContentRenderer(fragment, arguments).invoke() }
            )
        }
    }
}
