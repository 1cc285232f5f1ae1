package usecase

/**
 * What a [UseCase] gives back: the value it produced, or the error that stopped it.
 */
sealed class Outcome<out R> {

    data class Success<out R>(val value: R) : Outcome<R>()

    data class Failure(val error: Throwable) : Outcome<Nothing>()

    /** The value of a success; null for a failure (and for a success that holds null). */
    fun getOrNull(): R? = when (this) {
        is Success -> value
        is Failure -> null
    }

    /** Same as [getOrNull]. */
    fun value(): R? = getOrNull()

    /** The value of a success; a failure throws its error. */
    fun getOrThrow(): R = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    /** Runs [onDefaultResponse] on the value of a success, [onError] on the error of a failure. */
    inline fun handleWithDefaultResponse(onError: (Throwable) -> Unit, onDefaultResponse: (R) -> Unit) {
        fold(onDefaultResponse, onError)
    }

    /** The error of a failure; null for a success. */
    fun errorOrNull(): Throwable? = when (this) {
        is Success -> null
        is Failure -> error
    }

    /** Runs [onSuccess] on the value or [onError] on the error, and returns what it returns. */
    /** Calls [onFailure] with the error, or [onSuccess] with the value. */
    inline fun observe(onFailure: (Throwable) -> Unit, onSuccess: (R) -> Any?) {
        when (this) {
            is Success -> onSuccess(value)
            is Failure -> onFailure(error)
        }
    }

    /** Calls [onFailure] with the error, or [onSuccess] with the value. */
    inline fun handle(onFailure: (Throwable) -> Unit, onSuccess: (R) -> Unit) = fold(onSuccess, onFailure)

    inline fun <T> fold(onSuccess: (R) -> T, onError: (Throwable) -> T): T = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onError(error)
    }
}
