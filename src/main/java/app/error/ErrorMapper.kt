package app.error

/**
 * Failures of the app's local storage.
 */
sealed class ErrorMapper(message: String?) : ErrorResult(message) {

    /** Reading or writing the database failed. */
    class DatabaseException(message: String?) : ErrorMapper(message)

    /** Migrating the stored preferences failed. */
    class MigrationException(message: String?) : ErrorMapper(message)
}
