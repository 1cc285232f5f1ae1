package defaults

import kotlin.coroutines.CoroutineContext
import app.log.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The defaults of the dependency graph: where blocking work (network, storage) runs. */
class DefaultsModule {

    fun provideIoContext(): CoroutineContext = Dispatchers.IO

    /**
     * The scope of the work that lives as long as the application; one failure cancels no other.
     * A failure that its work lets escape ends only that work (e.g. a repository's collection),
     * and is logged.
     */
    fun provideApplicationScope(logger: Logger): CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default +
            CoroutineExceptionHandler { _, exception -> logger.error(TAG, exception) },
    )

    private companion object {
        const val TAG = "ApplicationScope"
    }
}
