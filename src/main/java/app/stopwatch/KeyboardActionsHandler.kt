/*
 * Keyboard action callback that starts one timed interval on the given coroutine scope. It hands
 * the shared progress animation, lap list and stopwatch state to animateInterval.
 */
package app.stopwatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import timing.StopwatchState as Stopwatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardActionsHandler(
    private val scope: CoroutineScope,
    private val minutes: MutableState<Int?>,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val points: MutableState<List<String>>,
    private val stopwatch: MutableState<Stopwatch>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(param: KeyboardActionScope) {
        // minutes.value is read inside the coroutine, so the value used is the one present when
        // the coroutine runs, not when invoke was called.
        fun action(minutes: MutableState<Int?>) {
            scope.launch {
                // The duration is minutes times 60000 ms; for example, 3 gives 180000. A null
                // minutes value ends the coroutine before animateInterval is called, so nothing
                // animates.
                animateInterval(
                    animatable = progress,
                    laps = points,
                    stopwatch = stopwatch,
                    duration = (minutes.value ?: return@launch) * 60000,
                )
            }
        }

        action(
            minutes = minutes,
        )
    }
}
