package signal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Signals sent by [flow]'s emit and received by [collect], none kept for a late collector. */
class SignalFlow<T> {
    val flow = MutableSharedFlow<T>(extraBufferCapacity = 1)

    suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)
}
