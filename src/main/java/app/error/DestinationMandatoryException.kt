package app.error

/** The order needs a destination; the message is the server's. */
class DestinationMandatoryException(message: String?) : ErrorResult(message)
