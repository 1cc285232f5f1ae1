package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A card that a tap picks; the selected one has the accent's border. */
@Composable
fun SelectableCard(
    selected: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) AppTheme.colors.accent else AppTheme.colors.border),
    ) {
        Box(Modifier.padding(AppTheme.dimensions.medium)) { content() }
    }
}
