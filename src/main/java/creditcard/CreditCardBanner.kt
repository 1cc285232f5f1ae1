package creditcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

/** Home's card button (its text and network icon), which [onClose] hides; nothing without text. */
@Composable
fun CreditCardBanner(uiState: HomeUiState.CreditCardUiState, onClose: () -> Unit) {
    val text = uiState.buttonText ?: return
    val background = if (uiState.buttonStyle == HomeUiState.CreditCardUiState.Style.PRIMARY) Color(0xFF1565C0) else Color.White
    val content = if (uiState.buttonStyle == HomeUiState.CreditCardUiState.Style.PRIMARY) Color.White else Color(0xFF1A1A1A)
    Row(Modifier.padding(8.dp).background(background).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        uiState.buttonIcon?.let { Image(painterResource(it), contentDescription = null) }
        Text(text, color = content, modifier = Modifier.padding(horizontal = 8.dp))
        TextButton(onClick = onClose) { Text("Fermer", color = content) }
    }
}
