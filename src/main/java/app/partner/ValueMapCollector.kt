/*
 * Used by ValueFlow to turn each value it collects into a user.
 */
package app.partner

import app.model.ConnectionState
import app.model.User
import kotlinx.coroutines.flow.FlowCollector

// Maps a connected state to its user
class ValueMapCollector(private val collector: FlowCollector<User>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Relies on SuccessFlow having dropped non-Connected values; any other value throws
        // ClassCastException.
        val state = value as ConnectionState.Connected
        return collector.emit(state.user)
    }
}
