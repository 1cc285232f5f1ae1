/*
 * Runs a five-second interval by calling animateInterval with 5000 ms; it records a lap, then
 * fills progress linearly until the screen records the closing lap.
 */
package app.stopwatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import timing.StopwatchState

suspend fun CoroutineScope.IntervalFiveSecondAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    laps: MutableState<List<String>>,
    stopwatch: MutableState<StopwatchState>
) {
    animateInterval(animatable, laps, stopwatch, 5000)
}
