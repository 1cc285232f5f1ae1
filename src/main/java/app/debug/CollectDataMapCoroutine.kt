/*
 * Suspends until a DataMapFlow wrapping the service's dataStore data emits, then returns that
 * first value as Any?.
 */
package app.debug

import app.debuginfo.DataMapFlow
import app.debuginfo.DebugInfoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CollectDataMapCoroutine(private val service: DebugInfoService) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val data = service.dataStore.data
        return DataMapFlow(data).first()
    }
}
