package defaults

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The defaults of the dependency graph: where blocking work (network, storage) runs. */
class DefaultsModule {

    fun provideIoContext(): CoroutineContext = Dispatchers.IO

    /** The scope of the work that lives as long as the application; one failure cancels no other. */
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
