package trackingscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import app.ordertracking.ui.OrderTrackingActions
import app.ordertracking.ui.OrderTrackingBottomSheetScreen
import app.ordertracking.ui.OrderTrackingDialog
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingViewModel

/** The tracking view model whose sheet and dialog the screen draws; the tracking fragment provides it. */
val LocalOrderTrackingViewModel = staticCompositionLocalOf<OrderTrackingViewModel> { error("no tracking view model provided") }

/**
 * The tracking screen: the sheet of the booking's addresses, details and ride actions over
 * [content] (the map), and the dialog those actions open. [uiState] is the tracking state the
 * composer follows (the screen is drawn once it holds one); the sheet and the dialog come from the
 * view model's own flows.
 */
@Composable
fun OrderTrackingScreen(
    uiState: OrderTrackingViewModel.OrderTrackingState,
    actions: OrderTrackingActions,
    content: @Composable () -> Unit,
) {
    val viewModel = LocalOrderTrackingViewModel.current
    val sheet by viewModel.sheet.collectAsState()
    val dialog by viewModel.dialog.collectAsState()
    OrderTrackingBottomSheetScreen(sheet, actions, content)
    dialog?.let { shown ->
        OrderTrackingDialog(
            shown,
            onClosureDialogAcknowledged = actions.onClosureDialogAcknowledged,
            onConfirmCancel = actions.onConfirmCancel,
            onConfirmCall = actions.onConfirmCall,
            onDismiss = actions.onDismiss,
        )
    }
}
