/*
 * Draws the order-tracking progress row. A known fraction fills a bar and slides an image along
 * it. A null fraction shows a looping range animation in the same place. Both layouts put the
 * moving content in a Box that takes the width left over. The accent-tinted icon sits after that
 * Box. The colours come from the theme composition local.
 */
package app.ordertracking.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalThemeColors
import androidx.compose.material.LinearProgressIndicator as ProgressIndicator
import androidx.compose.material3.Icon as TintedIcon
import fr.quarevan.app.R

@Composable
fun OrderTrackingProgressBar(progress: Float, modifier: Modifier) {
    // One progress value drives two things: how far the bar fills and where the image sits. For
    // example, 0.5 half-fills the bar and centres the image.
    TwoSlotLayout(
        start = { backgroundModifier ->
            ProgressLabel(progress = progress, modifier = backgroundModifier)
        },
        end = { FadingImage(alpha = progress) },
        modifier = modifier
    )
}

@Composable
fun TwoSlotLayout(
    start: @Composable BoxScope.(Modifier) -> Unit,
    end: @Composable BoxScope.() -> Unit,
    modifier: Modifier
) {
    Row(modifier) {
        // Weight 1f gives this Box all the row width the trailing icon does not use.
        Box(Modifier.weight(1f)) {
            // Only the start slot gets the full-width modifier, so the bar stretches while the end
            // slot keeps its own size.
            start(Modifier.fillMaxWidth())
            // The end slot is drawn after the start slot in the same Box, so it appears on top of
            // the bar.
            end()
        }
        // Trailing icon after the weighted content
        TrackingIcon()
    }
}

@Composable
fun ThreeSlotLayout(modifier: Modifier) {
    Row(modifier) {
        Box(Modifier.weight(1f)) {
            LoadingAnimation(
                Modifier
                    .fillMaxWidth()
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
            )
            // Alpha 0 gives bias -1, which pins the image to the start while the loading animation
            // runs.
            FadingImage(alpha = 0f)
        }
        // Trailing icon after the weighted content
        TrackingIcon()
    }
}

@Composable
fun BoxScope.ProgressLabel(progress: Float, modifier: Modifier) {
    val colorScheme = LocalThemeColors.current
    // The bar is 4 dp tall and centred vertically in the Box. Only its start corners are rounded.
    ProgressIndicator(
        progress = progress,
        modifier = modifier
            .align(Alignment.Center)
            .height(4.dp)
            .clip(RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp)),
        backgroundColor = colorScheme.muted,
        color = colorScheme.accent,
        strokeCap = StrokeCap.Butt
    )
}

// Moves the image horizontally from the start (0) to the end (1) of the box
@Composable
fun BoxScope.FadingImage(alpha: Float) {
    // The bias is 2 * alpha - 1, so alpha values from 0 to 1 map to bias values from -1 to 1. For
    // example, 0.25 gives -0.5.
    Image(
        painter = painterResource(R.drawable.thermometer),
        contentDescription = null,
        modifier = Modifier.align(BiasAlignment(2 * alpha - 1, 0f))
    )
}

@Composable
fun TrackingIcon() {
    val colorScheme = LocalThemeColors.current
    TintedIcon(
        painter = painterResource(2131232364),
        contentDescription = null,
        tint = colorScheme.accent
    )
}

@Composable
fun OptionalProgressIndicator(progress: Float?, modifier: Modifier = Modifier) {
    // A null progress picks the looping loading layout. Any number picks the bar that fills to
    // that fraction.
    if (progress == null) {
        LoadingContent(modifier)
    } else {
        OrderTrackingProgressBar(progress, modifier)
    }
}

@Composable
fun LoadingContent(modifier: Modifier) {
    ThreeSlotLayout(modifier)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadingAnimation(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "LoadingTransition")
    // One 4000 ms tween from 0 to 4 restarts forever, so each whole unit of the raw value lasts
    // one second.
    val animatedProgress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 4f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4000),
            repeatMode = RepeatMode.Restart
        ),
        label = "LoadingAnimationStart"
    )

    // The raw value cycles over 0..4: the end grows first, then the start follows,
    // then the start goes back, then the end goes back
    val startRaw = animatedProgress.value
    // Worked values for the start: 1.5 gives 0.5, 0.5 and 3.5 give 0, and 2.5 gives 1 - 0.5 = 0.5.
    val start = when {
        startRaw >= 1f && startRaw <= 2f -> startRaw - 1
        startRaw < 1f || startRaw > 3f -> 0f
        startRaw >= 2f && startRaw <= 4f -> 1 - (startRaw - 2)
        else -> throw IllegalArgumentException("rawProgress out of range : $startRaw")
    }

    val endRaw = animatedProgress.value
    // Worked values for the end: 0.5 gives 0.5, 2.5 gives 1, and 3.5 gives 1 - 0.5 = 0.5. At every
    // raw value the start stays at or below the end, so start..end stays a valid range.
    val end = when {
        endRaw < 1f -> endRaw
        endRaw < 3f -> 1f
        endRaw <= 4f -> 1 - (endRaw - 3)
        else -> throw IllegalArgumentException("rawProgress out of range : $endRaw")
    }

    val colors = LocalThemeColors.current
    val activeTrackColor = colors.accent.copy(alpha = 0.6f)
    // Disabled, with a no-op change handler and empty thumbs, the slider only shows the moving
    // range. The user cannot drag it.
    RangeSlider(
        value = start..end,
        onValueChange = {},
        modifier = modifier,
        enabled = false,
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(activeTrackColor = activeTrackColor),
        startThumb = {},
        endThumb = {}
    )
}
