package app.ordertracking.ui

import ordersheets.OrderSheet as OrderTrackingAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUi
import androidx.compose.ui.unit.DpSize

/** Body behind the sheet: [OrderTrackingContent] filling the whole area, with the current visibility. */
fun OrderTrackingSheetLayout(
    uiState: OrderTrackingUi.Sheet.State,
    module: OrderTrackingUi,
    backgroundColor: DpSize,
    peekHeight: Dp,
    sheetState: OrderTrackingActions,
    onAction: (OrderTrackingAction) -> Unit,
    content: @Composable () -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    OrderTrackingContent(
        uiState,
        module,
        isVisible.value,
        backgroundColor,
        peekHeight,
        sheetState,
        Modifier.fillMaxSize(),
        onAction,
        content,
    )
}
