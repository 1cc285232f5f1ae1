package usecase

import kotlinx.coroutines.flow.Flow

/** Collects the flow, handing the value of each success to [onSuccess]; failures are passed over. */
suspend fun <T> Flow<Outcome<T>>.collectSuccess(onSuccess: suspend (T) -> Unit) {
    collect { outcome ->
        if (outcome is Outcome.Success) {
            onSuccess(outcome.value)
        }
    }
}

/** Same as [collectSuccess], with the flow as first argument (the booking edition's lambdas call it so). */
suspend fun <T> collectResult(flow: Flow<Outcome<T>>, onSuccess: suspend (T) -> Unit) = flow.collectSuccess(onSuccess)
