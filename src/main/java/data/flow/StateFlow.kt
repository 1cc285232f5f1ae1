/*
 * Wraps a coroutines StateFlow of ConnectionState and forwards every state except Initializing, so
 * the mapping flows in this package that read it never receive Initializing.
 */
package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as CoroutinesStateFlow
import app.model.ConnectionState

class StateFlow(val upstream: CoroutinesStateFlow<ConnectionState>) :
    Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect { state ->
            if (state !is ConnectionState.Initializing) {
                collector.emit(state)
            }
        }
    }
}
