/*
 * Wraps an upstream flow of service level rows, turning each non-null row into a Configuration2
 * through the mapper's configurationMapper and passing null through unchanged.
 */
package app.partner

import app.config.Configuration2
import app.room.ServiceLevelRoomEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceLevelMappingFlow(private val upstream: Flow<ServiceLevelRoomEntity?>, private val mapper: LoyaltyLoader) :
    Flow<Configuration2?> {
    override suspend fun collect(collector: FlowCollector<Configuration2?>) {
        upstream.collect {
            collector.emit(it?.let { serviceLevel -> mapper.configurationMapper.toConfiguration(serviceLevel) })
        }
    }
}
