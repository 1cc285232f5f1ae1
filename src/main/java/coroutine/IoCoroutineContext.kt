package coroutine

import javax.inject.Qualifier

/**
 * Marks the [kotlin.coroutines.CoroutineContext] that blocking input and output (database, files,
 * network) runs on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoCoroutineContext
