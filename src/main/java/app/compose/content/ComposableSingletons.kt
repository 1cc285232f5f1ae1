package app.compose.content

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once with the object, so every use shares the same instance.
 */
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
}
