/*
 * Maps the remaining milliseconds to the elapsed fraction of the tutorial.
 */
package tutorial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressFlow(private val source: MutableStateFlow<Long>, private val timer: TutorialTimer) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect {
            // Emits (total − remaining) / total. For example, 1500 ms left gives (2000 − 1500) /
            // 2000 = 0.25, and the value rises to 1 at zero.
            collector.emit(
                (TutorialTimer.TOTAL_TUTORIAL_DURATION_MILLIS.toFloat() - it.toFloat()) / TutorialTimer.TOTAL_TUTORIAL_DURATION_MILLIS.toFloat(),
            )
        }
    }
}
