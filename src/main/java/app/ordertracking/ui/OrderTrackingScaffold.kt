package app.ordertracking.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffoldState
import ordersheets.OrderSheet as OrderTrackingAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUi
import androidx.compose.ui.unit.DpSize

/** Scaffold content: the bottom sheet with animated peek height, padded by the scaffold insets. */
fun OrderTrackingScaffold(
    bottomSheetState: BottomSheetScaffoldState,
    sheetProperties: RoundedCornerShape,
    animatedPeekHeight: State<Dp>,
    sheetHeader: @Composable () -> Unit,
    uiState: OrderTrackingUi.Sheet.State,
    sheetState: OrderTrackingActions,
    module: OrderTrackingUi,
    backgroundColor: DpSize,
    peekHeight: Dp,
    onAction: (OrderTrackingAction) -> Unit,
    bodyContent: @Composable () -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    SheetScaffold(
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
