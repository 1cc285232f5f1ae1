/*
 * Re-emits only the Initializing and Disconnected values of a wrapped ConnectionState StateFlow
 * and drops every other state, such as Connected; collection never completes on its own.
 */
package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.model.ConnectionState

class ConnectedStateFlow(val upstream: StateFlow<ConnectionState>) :
    Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect { state ->
            if (state is ConnectionState.Initializing || state is ConnectionState.Disconnected) {
                collector.emit(state)
            }
        }
    }
}
