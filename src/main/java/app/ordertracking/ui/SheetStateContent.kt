package app.ordertracking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUi

/** Bottom bar slot, shown according to the current value of [isVisible]. */
fun SheetStateContent(
    uiState: OrderTrackingUi.Sheet.State,
    sheetState: OrderTrackingActions,
    isVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    BottomBarVisibility(isVisible.value, uiState, sheetState.onActionClick, Modifier)
}
