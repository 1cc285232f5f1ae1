package app.debug

import androidx.compose.runtime.Composable
import app.compose.ui.Button

/**
 * Composable content showing the "Debug Menu" label.
 */
internal val debugMenuLambda:
    @Composable
    () -> Unit = {
        Button(
            text = "Debug Menu",
            onClick = {},
        )
    }
