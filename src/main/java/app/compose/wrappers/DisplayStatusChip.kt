@file:JvmName("DisplayStatusChip")

package app.compose.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.slot.ComposableContent

/**
 * A status chip: [leadingSlot], then [headerContent] above [bodyContent], then [trailingSlot],
 * [spacing] dp apart (ComposeSlotInvoker restarts it).
 */
@Composable
fun LeadingIcon(
    leadingSlot: ComposableContent,
    trailingSlot: ComposableContent,
    modifier: Modifier = Modifier,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    spacing: Float = 8f,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingSlot.Content()
        Column(modifier = Modifier.weight(1f)) {
            headerContent()
            bodyContent()
        }
        trailingSlot.Content()
    }
}
