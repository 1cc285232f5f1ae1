package app.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalThemeColors
import app.text.AppText

/** The line under the handle of StatusTagRow. */
@Composable
internal fun StatusDivider() {
    Divider(Modifier.padding(vertical = 8.dp), color = LocalThemeColors.current.handle)
}

/** Three slots in a row, [spacing] apart; the centre one takes the room left. */
@Composable
internal fun ThreeColumnLayout(
    start: @Composable () -> Unit,
    center: @Composable () -> Unit,
    end: @Composable () -> Unit,
    spacing: Dp,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        start()
        Column(Modifier.weight(1f)) { center() }
        end()
    }
}

/** The row's [status] heading over its [label]. */
@Composable
internal fun StatusLabel(label: String, status: String) {
    Column {
        AppText(status, color = LocalThemeColors.current.textPrimary)
        AppText(label, color = LocalThemeColors.current.textPrimary)
    }
}

/** The status details at the end of the row. */
@Composable
internal fun PaymentCardAuthenticationPage(uiModel: String) {
    AppText(uiModel, color = LocalThemeColors.current.textPrimary)
}
