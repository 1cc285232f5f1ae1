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
