package coroutine

import javax.inject.Qualifier

/**
 * Marks the [kotlinx.coroutines.CoroutineScope] of the application: work launched in it outlives
 * the screens and the callers that started it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope {
    companion object {
        /** The application's scope itself, for the code that reaches it without injection; set by the graph. */
        lateinit var scope: kotlinx.coroutines.CoroutineScope
    }
}
