/*
 * Draws a horizontal progress bar that fills after a short delay and then fills a circular
 * indicator at its right end, with a points label drawn in that circle. After 500 ms the launched
 * effect sets showTrack, which retargets the bar animation from 0 to progress. When that animation
 * ends, its finished listener sets showIndicator. The circle animates to full only if the bar's
 * value is then exactly 1f, so a partial bar never fills the circle.
 */
@file:JvmName("ProgressIndicatorKt")

package app.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.colors.ThemeHost.LocalThemeColors
import theme.AppTheme.dimensions
import app.text.AppText as TextFieldComponent
import kotlinx.coroutines.delay

@Composable
@JvmName("animatedProgressBar")
fun animatedProgressBar(
    progress: Float,
    trackColor: Color,
    fillColor: Color,
    points: String,
    modifier: Modifier = Modifier,
    labelColor: Color = LocalThemeColors.current.textPrimary,
) {
    // Gates the bar's target, so the bar stays at 0 until the delay has passed.
    val showTrack = remember { mutableStateOf(false) }
    // Set only by the bar animation's finished listener, so the circle cannot start before the bar
    // stops.
    val showIndicator = remember { mutableStateOf(false) }

    // The duration scales with progress, giving a constant fill speed: 0.6 animates over 900 ms
    // and 1.0 over 1500 ms.
    val barProgress by animateFloatAsState(
        targetValue = if (showTrack.value) progress else 0f,
        label = "animateBarProgress",
        animationSpec = tween(
            durationMillis = (1500 * progress).toInt(),
            easing = LinearEasing
        ),
        finishedListener = { showIndicator.value = true },
    )

    // The circle only fills once the bar has reached its end.
    val indicatorProgress by animateFloatAsState(
        targetValue = if (barProgress == 1f && showIndicator.value) 1f else 0f,
        label = "animateCircleProgress",
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing
        )
    )

    // The Unit key runs this once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        delay(500L)
        showTrack.value = true
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The end padding reserves the indicator's width, so the bar ends where the circle's box
        // begins instead of running under it.
        progressTrack(
            progress = barProgress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dimensions.indicatorSize)
                .align(Alignment.Center),
            strokeWidth = dimensions.barHeight,
            trackColor = trackColor,
            fillColor = fillColor,
            shape = RoundedCornerShape(
                topStart = dimensions.barHeight,
                bottomStart = dimensions.barHeight
            ),
        )

        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(dimensions.indicatorSize + ProgressIndicatorDefaults.CircularStrokeWidth)
        ) {
            CircularProgressIndicator(
                progress = indicatorProgress,
                color = fillColor,
                trackColor = trackColor,
                modifier = Modifier.graphicsLayer(rotationZ = 257f)
            )

            // Centred inside the circle's box, so the label sits over the ring.
            TextFieldComponent(
                text = points,
                color = labelColor,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
