/*
 * Adapts a flow of KioskDetailsResponse into a flow of their stateUpdate values. It emits one
 * update per upstream item, in order, and each collect starts collecting the wrapped flow again.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resources.KioskDetailsResponse

internal class MappedFlow(private val mapper: Flow<KioskDetailsResponse>) : Flow<KioskDetailsResponse.StateUpdate> {
    override suspend fun collect(collector: FlowCollector<KioskDetailsResponse.StateUpdate>) {
        mapper.collect(object : FlowCollector<KioskDetailsResponse> {
            override suspend fun emit(value: KioskDetailsResponse) {
                collector.emit(value.stateUpdate)
            }
        })
    }
}
