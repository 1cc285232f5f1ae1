/*
 * Wraps a user flow so that each collector receives the upstream users through
 * ReferentMapCollector, which forwards them unchanged.
 */
package app.partner

import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferentFlow(private val upstream: Flow<User>) :
    Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(
            ReferentMapCollector(
                collector
            )
        )
    }
}
