package app.ordertracking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import divider.SectionDivider
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState as OrderTrackingUi
import selectlist.IndexSelectList
import theme.AppTheme

/**
 * Animated content for the item list.
 *
 * When visible, shows a divider and the selectable list of items on the surface color; otherwise
 * an empty full-width spacer.
 *
 * @param modifier Layout modifier for the container.
 * @param uiState Current screen state, provides the items.
 * @param onItemSelected Invoked when the user taps a list item.
 */
fun OrderTrackingAnimatedContent(
    modifier: Modifier,
    uiState: OrderTrackingUi.Sheet.State,
    onItemSelected: (OrderTrackingUi.Entry.Kind) -> Unit,
): @Composable AnimatedContentScope.(visible: Boolean) -> Unit = { visible ->
    if (visible) {
        Column(modifier = modifier.background(AppTheme.colors.surface)) {
            SectionDivider()
            // Items are mapped in list order, so the tapped index finds its kind in the same
            // uiState.items entry.
            IndexSelectList(
                items = uiState.items.map { it.item },
                onItemSelected = { index: Int -> onItemSelected(uiState.items[index].kind) },
            )
        }
    } else {
        // When hidden, an empty full-width spacer still takes the caller's modifier in place of
        // the list.
        Spacer(modifier = modifier.fillMaxWidth())
    }
}
