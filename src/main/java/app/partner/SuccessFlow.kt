/*
 * Turns a ConnectionState StateFlow into a flow of only its Connected values, typed Any? so that
 * ValueFlow can map them to users.
 */
package app.partner

import app.model.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SuccessFlow(private val upstream: StateFlow<ConnectionState>) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SuccessFilterCollector(
                collector
            )
        )
    }
}
