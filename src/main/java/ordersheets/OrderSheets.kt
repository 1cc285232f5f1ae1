package ordersheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import fr.quarevan.app.ui.module.ordertracking.TrackingAction
import theme.AppTheme

/** A sheet the tracking screen opens for one of the ride's actions: the sheet's row of that action. */
typealias OrderSheet = OrderTrackingUiState.Entry

/**
 * The ride's actions as round shortcuts under the header, labelled for accessibility: a tap opens
 * the action's sheet ([onItemClick]); a tap on the [selectedItem] does the action ([onItemAction]).
 */
@Composable
fun OrderSheetShortcuts(
    items: List<OrderSheet>,
    onItemClick: (OrderSheet) -> Unit,
    selectedItem: OrderSheet?,
    onItemAction: (OrderSheet) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small)) {
        items.forEach { item ->
            val selected = item == selectedItem
            IconButton(
                onClick = { if (selected) onItemAction(item) else onItemClick(item) },
                modifier = Modifier.background(if (selected) AppTheme.colors.primary else AppTheme.colors.surface, CircleShape),
            ) {
                val icon = when (item.kind.action) {
                    TrackingAction.OnCallDriver, TrackingAction.OnCallAssistance -> Icons.Default.Phone
                    TrackingAction.Cancel -> Icons.Default.Close
                    else -> Icons.Default.Info
                }
                Icon(imageVector = icon, contentDescription = item.item)
            }
        }
    }
}
