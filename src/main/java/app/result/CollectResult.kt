package app.result

import usecase.Outcome

/** Runs [onSuccess] with the value of this result; a failure does nothing. */
inline fun <R> Outcome<R>.collectResult(onSuccess: (R) -> Unit) {
    if (this is Outcome.Success) onSuccess(value)
}
