/*
 * Suspends until a DataFlow wrapping the service's dataStore data emits, then returns that first
 * value.
 */
package app.debug

import app.debuginfo.DataFlow
import app.debuginfo.DebugInfoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CollectDataFlowCoroutine(private val service: DebugInfoService) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val data = service.dataStore.data
        return DataFlow(data).first()
    }
}
