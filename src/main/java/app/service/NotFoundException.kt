package app.service

/**
 * Thrown by a repository when the item asked for (e.g. a service level by its id) is not stored
 * for the signed-in user.
 */
class NotFoundException(message: String?) : Exception(message)
