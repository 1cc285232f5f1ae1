package usecase

/** The names under which the developer settings read an [Outcome]. */
val Outcome<*>.isAsyncSuccess: Boolean get() = this is Outcome.Success

val Outcome<*>.isAsyncFailure: Boolean get() = this is Outcome.Failure

/** The value of a success; null for a failure. */
val <R> Outcome<R>.value: R? get() = getOrNull()

/** The error of a failure; null for a success. */
val Outcome<*>.error: Throwable? get() = errorOrNull()

/** Calls [onFailure] with the error, or [onSuccess] with the value. */
inline fun <R> Outcome<R>.handle(onFailure: (Throwable) -> Unit, onSuccess: (R) -> Unit) =
    fold(onSuccess, onFailure)
