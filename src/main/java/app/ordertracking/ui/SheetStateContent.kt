package app.ordertracking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUi

/** Bottom bar slot, shown according to the current value of [isVisible]. */
fun SheetStateContent(
    uiState: OrderTrackingUi.Sheet.State,
    sheetState: OrderTrackingActions,
    isVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    BottomBarVisibility(isVisible.value, uiState, sheetState.onActionClick, null)
}
