/*
 * Stops the stopwatch and zeroes its time in place, then replaces the lap list with an empty one
 * and animates progress back to 0 over 100 ms. Starting that animation cancels any running
 * interval, and the screen's effect records no lap below 1.
 */
package app.stopwatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import timing.StopwatchState

suspend fun CoroutineScope.ResetStopwatchAction(
    animatable: Animatable<Float, AnimationVector1D>,
    stopwatch: MutableState<StopwatchState>,
    laps: MutableState<List<String>>
) {
    stopwatch.value.apply {
        elapsedNanos = 0L
        running = false
    }
    laps.value = emptyList()
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 100)
    )
}
