package app.ordertracking.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import L.B0_2
import action.OrderTrackingAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUi
import result.ActionResult

/** Scaffold content: the bottom sheet with animated peek height, padded by the scaffold insets. */
fun OrderTrackingScaffold(
    bottomSheetState: B0_2,
    sheetProperties: RoundedCornerShape,
    animatedPeekHeight: State<Dp>,
    sheetHeader: @Composable () -> Unit,
    uiState: OrderTrackingUi.Sheet.State,
    sheetState: OrderTrackingActions,
    module: OrderTrackingUi,
    backgroundColor: Long,
    peekHeight: Float,
    onAction: (OrderTrackingAction) -> ActionResult,
    bodyContent: @Composable () -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    BottomSheetWithAnimatedPeekHeight(
        animatedPeekHeight.value,
        bottomSheetState,
        sheetProperties,
        Modifier.padding(paddingValues),
        SheetContentWithPeek(sheetHeader, uiState, sheetState),
        OrderTrackingSheetLayout(
            uiState,
            module,
            backgroundColor,
            peekHeight,
            sheetState,
            onAction,
            bodyContent,
            isVisible,
        ),
    )
}
