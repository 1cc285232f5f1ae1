package usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Starts a use case that takes no request in [scope] without waiting for it. */
fun <R> asyncExecute(useCase: UseCase<Unit, R>, scope: CoroutineScope): Deferred<Outcome<R>> =
    useCase.executeAsync(scope, Unit)
