package app.error

/**
 * Errors of the order form that are shown with the server's own message.
 */
sealed class ErrorKind(message: String?) : ErrorResult(message) {

    /** The discount code is refused. */
    class DiscountCodeException(message: String?) : ErrorKind(message)
}
