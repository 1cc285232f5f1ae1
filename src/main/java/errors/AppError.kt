package errors

/** An error a use case ended with, as the screens receive it. */
typealias AppError = Throwable
