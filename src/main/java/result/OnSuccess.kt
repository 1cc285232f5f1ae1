package result

import usecase.Outcome

/** Runs [action] on the value when this result succeeded; gives the result back as it is. */
inline fun <T> Outcome<T>.onSuccess(action: (T) -> Unit): Outcome<T> {
    getOrNull()?.let(action)
    return this
}
