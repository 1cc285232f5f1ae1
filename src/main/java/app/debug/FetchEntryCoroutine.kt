/*
 * Suspends until the service's entries flow emits, returns that first value, then stops
 * collecting.
 */
package app.debug

import app.debuginfo.DebugInfoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class FetchEntryCoroutine(private val service: DebugInfoService) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = service.entries.first()
}
