package app.result

import usecase.Outcome

/** Runs [onSuccess] with the value of this result; a failure does nothing. */
inline fun <R> Outcome<R>.collectResult(onSuccess: (R) -> Unit) {
    if (this is Outcome.Success) onSuccess(value)
}

/** Runs [onSuccess] with the value of [result]; a failure does nothing. */
@JvmName("collectResultOf")
inline fun <R> collectResult(result: Outcome<R>, onSuccess: (R) -> Unit) = result.collectResult(onSuccess)
