package app.flow

import Ck.M_2
import Ck.f_2
import Ck.g_2
import app.resources.KioskDetailsResponse

/**
 * Passes on only the stateUpdate of each KioskDetailsResponse it receives.
 */
internal class MappedFlow(private val mapper: M_2) : f_2<KioskDetailsResponse.StateUpdate> {
    override suspend fun b(collector: g_2<KioskDetailsResponse.StateUpdate>) {
        mapper.b(object : g_2<KioskDetailsResponse> {
            override suspend fun emit(value: KioskDetailsResponse) {
                collector.emit(value.stateUpdate)
            }
        })
    }
}
