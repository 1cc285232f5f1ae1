package fr.quarevan.app.ui.module.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R

/** The card warning on home, while it is to be shown: a tap runs [onClick], its close [onClose]. */
@Composable
fun CreditCardWarningBanner(uiState: HomeUiState.CreditCardUiState, onClose: () -> Unit, onClick: () -> Unit) {
    if (!uiState.creditCardWarningShouldBeVisible) return
    Row(
        Modifier.fillMaxWidth().padding(8.dp).background(Color(0xFFFFE0B2)).clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.home_credit_card_warning), color = Color(0xFF1A1A1A), modifier = Modifier.weight(1f))
        TextButton(onClick = onClose) { Text(stringResource(R.string.home_credit_card_warning_close), color = Color(0xFF1A1A1A)) }
    }
}
