package app.ordertracking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUi

/** Sheet content: [content] followed by the order tracking addresses and booking details. */
internal fun SheetContentWithPeek(
    content: @Composable () -> Unit,
    uiState: OrderTrackingUi.Sheet.State,
    sheetState: OrderTrackingActions,
): @Composable ColumnScope.() -> Unit = {
    content()
    renderOrderTracking(uiState.contentUiModel, sheetState.onWalkingGuide)
}
