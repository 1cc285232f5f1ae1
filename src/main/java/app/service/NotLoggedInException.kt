package app.service

/**
 * Thrown by a repository when an operation needs a signed-in user and none is connected.
 */
class NotLoggedInException(message: String?) : Exception(message)
