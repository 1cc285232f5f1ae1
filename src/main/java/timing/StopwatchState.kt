package timing

import app.theme2.Preconditions.Companion.checkState

/**
 * The debug stopwatch: [running] since [startTime] (System.nanoTime), on top of the [elapsedNanos]
 * kept from before the last start.
 */
class StopwatchState {
    var running: Boolean = false
    var startTime: Long = 0L
    var elapsedNanos: Long = 0L

    /** The time counted so far, the current run included. */
    fun elapsedNanos(): Long = if (running) elapsedNanos + System.nanoTime() - startTime else elapsedNanos

    fun stop() {
        checkState("This stopwatch is already stopped.", running)
        elapsedNanos = elapsedNanos()
        running = false
    }
}
