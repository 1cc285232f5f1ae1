package app.ui.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.home.HomeUiState

/** The card banner's row: the network icon, the button text in [accentColor], and a close running [onAction]. */
@Composable
internal fun CreditCardContent(
    onAction: () -> Unit,
    accentColor: Color,
    uiState: HomeUiState.CreditCardUiState,
    modifier: Modifier,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        uiState.buttonIcon?.let { Image(painterResource(it), contentDescription = null) }
        Text(uiState.buttonText.orEmpty(), color = accentColor, modifier = Modifier.padding(horizontal = 8.dp))
        TextButton(onClick = onAction) { Text("Fermer", color = accentColor) }
    }
}
