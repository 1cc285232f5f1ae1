package app.flow

import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.FlowCollector as g_2
import app.resources.KioskDetailsResponse

/**
 * Passes on only the stateUpdate of each KioskDetailsResponse it receives.
 */
internal class MappedFlow(private val mapper: f_2<KioskDetailsResponse>) : f_2<KioskDetailsResponse.StateUpdate> {
    override suspend fun collect(collector: g_2<KioskDetailsResponse.StateUpdate>) {
        mapper.collect(object : g_2<KioskDetailsResponse> {
            override suspend fun emit(value: KioskDetailsResponse) {
                collector.emit(value.stateUpdate)
            }
        })
    }
}
