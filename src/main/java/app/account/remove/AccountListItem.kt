package app.account.remove

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import fr.quarevan.app.ui.module.user.list.AccountListUiModel
import theme.AppTheme

/** One account of the list: its icon and label; tappable only when [enabled]. */
@Composable
fun AccountListItem(
    uiModel: AccountListUiModel.AccountUiModel,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier?,
) {
    val dimensions = LocalDimensions.current
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.spacing),
    ) {
        Image(painterResource(uiModel.iconRes), contentDescription = null, modifier = Modifier.size(dimensions.iconSize))
        Text(uiModel.label, color = AppTheme.colors.textPrimary)
    }
}
