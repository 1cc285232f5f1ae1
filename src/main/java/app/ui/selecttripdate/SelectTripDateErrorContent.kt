/*
 * Renders the error message as full-width centered text, or nothing when it is null; a blank
 * message still gives an empty text.
 */
package app.ui.selecttripdate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import text.BodyText

@Composable
fun SelectTripDateErrorContent(uiModel: SelectTripDateUiModel) {
    uiModel.errorMessage?.let { message ->
        BodyText(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}
