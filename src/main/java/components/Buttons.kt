package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's buttons drawn by the hand-expanded screen lambdas (li.PromoCodesContentLambda). */
object Buttons {

    /**
     * A button labelled [text] that runs [onClick]; on a modal screen ([isModal]) it is a text
     * button, elsewhere a filled one. [icon] is drawn before the label.
     */
    @Composable
    fun Button(
        text: String,
        modifier: Modifier? = null,
        onClick: () -> Unit,
        icon: (@Composable () -> Unit)? = null,
        isModal: Boolean,
        enabled: Boolean = true,
    ) {
        if (isModal) {
            TextButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
                icon?.invoke()
                Text(text)
            }
        } else {
            Button(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled) {
                icon?.invoke()
                Text(text)
            }
        }
    }
}
