package defaults

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The defaults of the dependency graph: where blocking work (network, storage) runs. */
class DefaultsModule {

    fun provideIoContext(): CoroutineContext = Dispatchers.IO
}
