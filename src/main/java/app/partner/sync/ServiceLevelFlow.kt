/*
 * Exposes one user's service levels out of a shared state that maps user keys to lists of levels.
 * Each map state collected from the StateFlow passes through a collector created for that
 * collection, which picks out the user's entry and forwards it to the downstream collector after
 * enrichment.
 */
package app.partner.sync

import fr.quarevan.app.data.model.ServiceLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.model.User

/** Emits the enriched service levels stored for the user, or null when none are stored */
class ServiceLevelFlow internal constructor(
    private val source: StateFlow<Map<String, List<ServiceLevel>>>,
    private val userKey: User,
    private val repository: ServiceLevelDbDataSource,
) : Flow<List<ServiceLevel>?> {

    /**
     * Because a StateFlow never completes, this call suspends until the collecting coroutine is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<List<ServiceLevel>?>) =
        source.collect(
            ServiceLevelFlowCollector(collector, userKey, repository)
        )

    companion object {
        internal class ServiceLevelFlowCollector(
            private val downstream: FlowCollector<List<ServiceLevel>?>,
            private val userKey: User,
            private val repository: ServiceLevelDbDataSource
        ) : FlowCollector<Map<String, List<ServiceLevel>>> {
            override suspend fun emit(value: Map<String, List<ServiceLevel>>) {
                // Enrichment runs only when the key has an entry, so a stored empty list is still
                // enriched and emitted rather than turned into null.
                downstream.emit(value[userKey.key]?.let { repository.serviceLevelEnricher.enrichServiceLevels(it) })
            }
        }
    }
}
