package app.ordertracking.ui

import action.OrderTrackingAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUi
import result.ActionResult

/** Body behind the sheet: [SheetContent] filling the whole area, with the current visibility. */
fun OrderTrackingSheetLayout(
    uiState: OrderTrackingUi.Sheet.State,
    module: OrderTrackingUi,
    backgroundColor: Long,
    peekHeight: Float,
    sheetState: OrderTrackingActions,
    onAction: (OrderTrackingAction) -> ActionResult,
    content: @Composable () -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    SheetContent(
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
