/*
 * Renders the credit card content inside an AnimatedVisibility block, as a full-width strip in
 * backgroundColor. invoke is an extension on AnimatedVisibilityScope, so it can only be called
 * from within that scope, and it hands the built modifier, the action, the accent colour and the
 * card state to CreditCardContent.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.home.HomeUiState

internal class AnimatedVisibilityContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val onAction: () -> Unit,
    private val accentColor: Color,
    private val uiState: HomeUiState.CreditCardUiState,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val contentModifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            // Keeps the content below the status bar
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .padding(8.dp)

        CreditCardContent(onAction, accentColor, uiState, contentModifier)
    }
}
