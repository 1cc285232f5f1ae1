/*
 * Collects a SuccessFlow through ValueMapCollector, giving a Flow of the users held by its
 * Connected states.
 */
package app.partner

import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueFlow(private val upstream: SuccessFlow) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(
            ValueMapCollector(
                collector
            )
        )
    }
}
