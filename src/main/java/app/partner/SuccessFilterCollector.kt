/*
 * Filtering collector behind SuccessFlow; non-Connected values return without emitting, so
 * downstream gets nothing for them, not a null.
 */
package app.partner

import app.model.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only connected states
class SuccessFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ConnectionState.Connected) {
            return collector.emit(value)
        }
    }
}
