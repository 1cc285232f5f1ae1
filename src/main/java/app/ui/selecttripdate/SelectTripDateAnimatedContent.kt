/*
 * Pins a snackbar to the bottom center of the enclosing Box, which the BoxScope receiver allows,
 * and fills it with the trip date error text.
 */
package app.ui.selecttripdate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.SelectTripDateAnimatedContent(
    uiModel: SelectTripDateUiModel,
) {
    Snackbar(
        modifier = Modifier.align(Alignment.BottomCenter),
    ) {
        SelectTripDateErrorContent(uiModel = uiModel)
    }
}
