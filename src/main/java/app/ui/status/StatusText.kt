/*
 * Draws a text chip on a rounded, padded surface that can optionally be tapped. The outer box
 * takes the caller's modifier and publishes the text as semantics. The inner box clears its own
 * semantics, so accessibility services read the text once from the outer node. Corner radius and
 * padding both come from the current surface spacing values.
 */
package app.ui.status

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import app.text.AppText
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.colors.ThemeHost.LocalThemeColors
import app.colors.ThemeHost.LocalSurfaceColors

@Composable
internal fun StatusText(
    text: String,
    modifier: Modifier,
    color: Color = LocalThemeColors.current.textPrimary,
    onClick: (() -> Unit)? = null
) {
    val surface = LocalSurfaceColors.current
    // TopStart alignment pins the chip to the top-left corner when the caller's modifier makes the
    // outer box larger.
    Box(
        modifier = modifier.semantics { this.text = AnnotatedString(text) },
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes first, so the press indication and the rectangular background are cut to the
        // rounded shape. Without an onClick, a plain Modifier leaves the chip non-interactive.
        // Padding follows the background, so the surface colour also fills it.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(surface.verticalPadding))
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .background(color = LocalThemeColors.current.surface, shape = RectangleShape)
                .padding(horizontal = surface.horizontalPadding, vertical = surface.verticalPadding)
                // The text is exposed through the semantics of the outer box only
                .clearAndSetSemantics { }
        ) {
            // Centre alignment only matters for text that wraps over several lines inside the
            // padded chip.
            AppText(
                text = text,
                color = color,
                textAlign = TextAlign.Center
            )
        }
    }
}
