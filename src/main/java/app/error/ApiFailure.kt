package app.error

/**
 * A response that arrived but cannot be used: it could not be deserialized, or a field the app
 * needs is missing or unreadable.
 */
class ApiFailure(message: String?) : ErrorResult(message)
