/*
 * Used by ReferentFlow; each emit suspends until the downstream collector has handled the user.
 */
package app.partner

import app.model.User
import kotlinx.coroutines.flow.FlowCollector

// Passes every user on unchanged
class ReferentMapCollector(private val collector: FlowCollector<User> ) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        return collector.emit(value)
    }
}
