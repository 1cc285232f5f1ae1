package app.slider.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** What the thumb and the track of the slider are drawn from: the slider's state. */
@OptIn(ExperimentalMaterial3Api::class)
typealias SliderScope = SliderState

/**
 * The Material slider with its thumb and track drawn by the caller; colours and interaction source
 * fall back to the Material defaults when null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SliderCore(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    onValueChangeFinished: (() -> Unit)?,
    colors: SliderColors?,
    interactionSource: MutableInteractionSource?,
    steps: Int,
    thumb: @Composable (SliderScope) -> Unit,
    track: @Composable (SliderScope) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors ?: SliderDefaults.colors(),
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        steps = steps,
        thumb = thumb,
        track = track,
        valueRange = valueRange,
    )
}
