package app.error

/** No cab is available for the order; the message is the server's. */
class CabNotAvailableException(message: String?) : ErrorResult(message)
