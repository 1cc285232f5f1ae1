/*
 * Emits each Connected user from the package's StateFlow wrapper, which already drops
 * Initializing, and ends collection with IllegalStateException on the first Disconnected state
 * instead of yielding null.
 */
package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.ConnectionState
import app.model.User

class ContentOnlyFlow(val upstream: StateFlow) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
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
                    // collectState surfaces this exception to its caller when the first state is
                    // Disconnected.
                    throw IllegalStateException("Connected state is required")
                }
            }
        }
    }
}
