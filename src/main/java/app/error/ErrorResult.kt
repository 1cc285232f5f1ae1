package app.error

/**
 * Base of the errors that the data and domain layers throw and that the view models turn into
 * messages. It is a Throwable, so it is thrown and caught like any exception.
 */
abstract class ErrorResult(message: String? = null) : Exception(message)
