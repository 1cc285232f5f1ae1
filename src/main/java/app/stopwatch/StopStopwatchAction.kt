/*
 * Ends a timed interval: once the progress animation reaches its end, it records the last lap and
 * stops the stopwatch.
 */
package app.stopwatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import timing.StopwatchState as Stopwatch

suspend fun stopStopwatch(
    progress: Animatable<Float, AnimationVector1D>,
    points: MutableState<List<String>>,
    stopwatch: MutableState<Stopwatch>,
) {
    // Uses exact float comparison: any value short of 1.0f, such as 0.99f, leaves the laps and the
    // stopwatch untouched.
    if (progress.value == 1.0f) {
        recordLap(
            laps = points,
            stopwatch = stopwatch,
        )
        // Runs after recordLap, so the lap is taken from the stopwatch before it stops.
        stopwatch.value.stop()
    }
}
