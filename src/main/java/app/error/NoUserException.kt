package app.error

/** No user can be used: none is logged in, or none could be logged in again. */
class NoUserException(message: String?) : ErrorResult(message)
