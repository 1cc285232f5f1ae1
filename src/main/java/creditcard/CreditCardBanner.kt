package creditcard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.animation.AnimatedVisibilityContent
import fr.quarevan.app.ui.module.home.HomeUiState

/**
 * Home's card button (its text and network icon), which [onClose] hides: it slides in while the
 * state holds a text, in [app.ui.animation.AnimatedVisibilityContent]'s block.
 */
@Composable
fun CreditCardBanner(uiState: HomeUiState.CreditCardUiState, onClose: () -> Unit) {
    val background = if (uiState.buttonStyle == HomeUiState.CreditCardUiState.Style.PRIMARY) Color(0xFF1565C0) else Color.White
    val content = if (uiState.buttonStyle == HomeUiState.CreditCardUiState.Style.PRIMARY) Color.White else Color(0xFF1A1A1A)
    AnimatedVisibility(visible = uiState.buttonText != null) {
        with(AnimatedVisibilityContent(Modifier, background, onClose, content, uiState)) { invoke() }
    }
}
