package data.flow

import Ck.Flow
import Ck.FlowCollector
import Ck.k0_2
import app.model.ConnectionState

/**
 * Keeps only Initializing and Disconnected states. Every Connected state is dropped.
 */
class ConnectedStateFlow(val upstream: k0_2<ConnectionState>) :
    Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect { state ->
            if (state is ConnectionState.Initializing || state is ConnectionState.Disconnected) {
                collector.emit(state)
            }
        }
    }
}
