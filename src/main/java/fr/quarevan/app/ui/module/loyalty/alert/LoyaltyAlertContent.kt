package fr.quarevan.app.ui.module.loyalty.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R
import loyalty2.LoyaltyAlertUiModel
import text.BodyText
import text.TitleText
import theme.AppTheme

/** The loyalty alert: the points, the description and the button that leads on, and a close link. */
@Composable
fun LoyaltyAlertContent(
    state: LoyaltyAlertUiModel,
    onAcknowledge: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier?,
) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().background(Color.White)
            .padding(AppTheme.dimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(state.points)
        BodyText(state.description)
        Button(onClick = onAcknowledge, modifier = Modifier.fillMaxWidth()) {
            BodyText(state.button, color = AppTheme.colors.onPrimary)
        }
        TextButton(onClick = onClose) { BodyText(stringResource(R.string.loyalty_alert_close)) }
    }
}
