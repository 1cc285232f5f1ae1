package app.error

/**
 * An order refused by the server (such as a duplicate order), carrying the server's message text,
 * which is shown to the user as it stands.
 */
class OrderErrorEvent(val errorMessage: String?) : ErrorResult(errorMessage)
