package usecase

import app.log.Logger
import app.log.logError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Base of the use cases: a subclass does its work in [run]; callers go through [execute] (or
 * call the use case as a function), which wraps the result in an [Outcome].
 */
abstract class UseCase<in P, out R>(private val logger: Logger) {

    /** The work itself. What it throws is turned into a failure by [execute]. */
    protected abstract suspend fun run(request: P): R

    /**
     * Runs the use case. An exception thrown by [run] is logged and comes back as
     * [Outcome.Failure]; a cancellation is rethrown so that the calling coroutine stops.
     */
    suspend fun execute(request: P): Outcome<R> =
        try {
            Outcome.Success(run(request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.logError(e, "${javaClass.simpleName} failed")
            Outcome.Failure(e)
        }

    suspend operator fun invoke(request: P): Outcome<R> = execute(request)

    /** Starts [execute] in [scope] without waiting for it. */
    fun executeAsync(scope: CoroutineScope, request: P): Deferred<Outcome<R>> =
        scope.async { execute(request) }

    /** Same as [executeAsync]. */
    fun async(scope: CoroutineScope, request: P): Deferred<Outcome<R>> = executeAsync(scope, request)
}
