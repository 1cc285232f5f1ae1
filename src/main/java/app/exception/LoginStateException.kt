package app.exception

/** A screen that needs a connected user found none. */
class LoginStateException(message: String) : IllegalStateException(message)
