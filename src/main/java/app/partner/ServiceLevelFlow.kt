/*
 * Maps each upstream list of ServiceLevel to ServiceLevel2 element by element with the loader's
 * serviceLevelMapper, and passes a null list through as null.
 */
package app.partner

import app.model.ServiceLevel2
import fr.quarevan.app.data.model.ServiceLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceLevelFlow(
    private val upstream: Flow<List<ServiceLevel>?>,
    private val loader: ServiceLevelRepositoryImpl
) : Flow<List<ServiceLevel2>?> {
    override suspend fun collect(collector: FlowCollector<List<ServiceLevel2>?>) {
        upstream.collect { list ->
            collector.emit(list?.map { loader.serviceLevelMapper.map(it) })
        }
    }
}
