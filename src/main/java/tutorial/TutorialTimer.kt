/*
 * Counts the tutorial down from 2000 ms in 100 ms steps inside the given scope while isRunning is
 * true, until that scope is cancelled. ProgressFlow exposes the count as an elapsed fraction.
 */
package tutorial

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TutorialTimer(
    coroutineScope: ViewModelScope,
) {
    private val _progress = MutableStateFlow(TOTAL_TUTORIAL_DURATION_MILLIS)
    val progress: MutableStateFlow<Long> = _progress

    /**
     * Pauses the countdown while false and keeps the current value.
     */
    var isRunning = false

    val progressFlow = ProgressFlow(progress, this)

    companion object {
        const val TOTAL_TUTORIAL_DURATION_MILLIS = 2_000L
        const val INTERVALS_DURATION_MILLIS = 100L
    }

    init {
        coroutineScope.launch {
            delay(INTERVALS_DURATION_MILLIS)
            while (true) {
                if (isRunning && _progress.value > 0) {
                    // The value is clamped at 0, so a full run takes 20 ticks, about two seconds.
                    _progress.value = maxOf(_progress.value - INTERVALS_DURATION_MILLIS, 0)
                }
                delay(INTERVALS_DURATION_MILLIS)
            }
        }
    }
}
