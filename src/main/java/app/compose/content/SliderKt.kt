/*
 * Composables that build an integer slider and its parts: intSlider adapts Int values and ranges
 * to the float-based Slider, sliderThumb and sliderTrack draw the handle and the filled bar,
 * valueText shows the number, and optionButton draws one selectable dot. Every colour is read from
 * ThemeHost.LocalThemeColors during composition, and no state is kept here; callers pass each
 * value and callback in.
 */
@file:JvmName("SliderKt")

package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.colors.ThemeHost
import app.slider.Slider
import app.slider.thumbPadding
import app.text.AppText

import kotlin.ranges.IntRange

@Composable
fun intSlider(value: Int, onValueChange: (Int) -> Unit, valueRange: IntRange, modifier: Modifier = Modifier) {
    // Float values coming back are cut to Int with toInt, which truncates toward zero, so 3.7f
    // reports 3; only the range's first and last are used, so a step on the IntRange is ignored.
    Slider(
        value = value.toFloat(),
        onValueChange = { onValueChange(it.toInt()) },
        valueRange = valueRange.first.toFloat()..valueRange.last.toFloat(),
        modifier = modifier.fillMaxWidth(),
        // The slider draws its thumb and track itself; the ticks carry no mark.
        indicator = {},
    )
}

@Composable
fun sliderThumb(value: Int, modifier: Modifier = Modifier) {
    // The thumb's value is formatted into a string resource and set as its content description, so
    // accessibility services announce the value.
    val description = stringResource(2132018595, value)
    // The 24dp accent circle is padded by 3dp before the surface background is drawn, leaving an
    // 18dp inner circle inside a 3dp accent ring.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(ThemeHost.LocalThemeColors.current.accent)
            .padding(3.dp)
            .clip(CircleShape)
            .background(ThemeHost.LocalThemeColors.current.surface)
            .semantics { contentDescription = description }
            // thumb shape
            .size(24.dp, 24.dp)
            .clip(CircleShape),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sliderTrack(sliderState: SliderState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(4.dp)
            .fillMaxWidth()
            .heightIn(min = thumbPadding)
            .clip(CircleShape)
            .border(0.dp, ThemeHost.LocalThemeColors.current.muted, CircleShape)
            .background(ThemeHost.LocalThemeColors.current.muted),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The width fraction is (value - start) / (end - start); for value 3 in 0..10 it is 0.3,
        // so the accent bar covers 30% of the muted track.
        Box(
            modifier = Modifier
                .fillMaxWidth((sliderState.value - sliderState.valueRange.start) / (sliderState.valueRange.endInclusive - sliderState.valueRange.start) + 0f)
                .heightIn(min = thumbPadding)
                .clip(CircleShape)
                .background(ThemeHost.LocalThemeColors.current.accent),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun valueText(value: Int, modifier: Modifier = Modifier) {
    // The fixed 24dp centred width keeps the layout steady as values go from one digit to two, and
    // invisibleToUser hides the text from accessibility services.
    AppText(
        text = value.toString(),
        modifier = modifier.width(24.dp).semantics { invisibleToUser() },
        color = ThemeHost.LocalThemeColors.current.textPrimary,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun optionButton(value: Int, selected: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val description = stringResource(2132018596, value)
    // The dot is accent-coloured when value <= selected, so with selected 3 the dots for 1, 2 and
    // 3 are filled and 4 stays muted.
    Box(
        modifier = modifier
            .size(12.dp)
            .clip(CircleShape)
            .background(if (value <= selected) ThemeHost.LocalThemeColors.current.accent else ThemeHost.LocalThemeColors.current.muted)
            .clickable(onClick = onClick)
            .semantics { contentDescription = description },
    )
}
