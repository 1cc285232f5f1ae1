/*
 * Holds composable lambdas and thin wrapper functions for a slider's thumb, track and value text.
 * Each member forwards its argument to sliderThumb, sliderTrack or valueText, and each lambda val
 * is one shared instance. The file-level opt-in covers SliderState, which Material3 marks
 * experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.content

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable (Int) -> Unit = { index ->
        sliderThumb(index)
    }
    val lambda2: @Composable (SliderState) -> Unit = { sliderState ->
        sliderTrack(sliderState)
    }
    val lambda3: @Composable (Int) -> Unit = { index ->
        valueText(index)
    }

    // The slider's parts under the names that app.slider calls them by.
    @Composable
    fun thumb(value: Int) = sliderThumb(value)

    @Composable
    fun label(value: Int) = valueText(value)

    @Composable
    fun track(scope: SliderState) = sliderTrack(scope)
}
