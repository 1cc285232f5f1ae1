/*
 * Draws a flat progress bar as two stacked boxes of the same height and shape. The outer box
 * paints the track across the width the caller's modifier gives it. The inner box paints the
 * filled part from the start edge.
 */
@file:JvmName("ProgressTrackKt")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalThemeColors

@Composable
@JvmName("progressTrack")
fun progressTrack(
    progress: Float,
    modifier: Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(8),
    strokeWidth: Dp = 4.dp,
    trackColor: Color = LocalThemeColors.current.muted,
    fillColor: Color
) {
    Box(
        modifier = modifier
            .height(strokeWidth)
            .background(color = trackColor, shape = shape)
    ) {
        // fillMaxWidth takes progress as a fraction of the track's width. For example, 0.6 on a
        // 200 dp track fills 120 dp, and 0 shows no fill.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(strokeWidth)
                .background(color = fillColor, shape = shape)
        )
    }
}
