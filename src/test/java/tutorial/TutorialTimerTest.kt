package tutorial

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tutorial page's countdown, 2 s in steps of 100 ms, only while running. */
@OptIn(ExperimentalCoroutinesApi::class)
class TutorialTimerTest {

    @Test
    fun itCountsDownTwoSecondsOnlyWhileRunningAndStopsAtZero() = runTest {
        val timer = TutorialTimer(backgroundScope)
        advanceTimeBy(1_000)
        assertEquals(2_000L, timer.progress.value)

        timer.isRunning = true
        advanceTimeBy(450)
        // Five ticks of 100 ms: a quarter of the page's time has gone.
        assertEquals(1_500L, timer.progress.value)
        assertEquals(0.25f, timer.progressFlow.first())

        timer.isRunning = false
        advanceTimeBy(1_000)
        assertEquals(1_500L, timer.progress.value)

        timer.isRunning = true
        advanceTimeBy(5_000)
        assertEquals(0L, timer.progress.value)
        assertEquals(1f, timer.progressFlow.first())
    }
}
