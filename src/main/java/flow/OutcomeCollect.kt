package flow

import usecase.Outcome

/** Hands the value of a success to [onSuccess]; a failure is left as it is. */
inline fun <T> Outcome<T>.collectSuccess(onSuccess: (T) -> Unit) {
    if (this is Outcome.Success) onSuccess(value)
}
