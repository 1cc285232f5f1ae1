package app.error

/** The booking can no longer be updated (e.g. an invalid reference). */
class BookingUpdateException(message: String?) : ErrorResult(message)
