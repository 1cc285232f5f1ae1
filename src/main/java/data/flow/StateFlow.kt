package data.flow

import Ck.Flow
import Ck.FlowCollector
import Ck.k0_2
import app.model.ConnectionState

/**
 * Drops every Initializing state, so the `when` blocks downstream never reach that branch.
 */
class StateFlow(val upstream: k0_2<ConnectionState>) :
    Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect { state ->
            if (state !is ConnectionState.Initializing) {
                collector.emit(state)
            }
        }
    }
}
