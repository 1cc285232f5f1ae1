/*
 * Turns the package's StateFlow wrapper, which already drops Initializing, into a stream of the
 * connected user: Connected yields its user and Disconnected yields null.
 */
package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.ConnectionState
import app.model.User

class ContentFlow(val upstream: StateFlow) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect { state ->
            when (state) {
                is ConnectionState.Initializing -> {
                    // Should be filtered out
                    throw IllegalStateException("Should be filtered upstream")
                }

                is ConnectionState.Connected -> {
                    collector.emit(state.user)
                }

                is ConnectionState.Disconnected -> {
                    // Null stands for no connection; ResultFlow turns it into a failed Result.
                    collector.emit(null)
                }
            }
        }
    }
}
