package app.error

/**
 * Data the app needs could not be had: an item that is not found, or a row of the local database
 * that could not be read or written. The factories name the entity, the operation and the id.
 */
class ApiException(message: String?) : ErrorResult(message) {

    /** The database operation that failed. */
    enum class ErrorOperation {
        GET,
        UPDATE,
    }

    companion object {

        /** Saving (or syncing) the row [id] of [entity] failed. */
        @JvmStatic
        fun forEntity(entity: Class<*>, id: Any?): ApiException =
            ApiException("Unable to save ${entity.simpleName} with id $id")

        /** The [operation] on the row [id] of [entity] failed. */
        @JvmStatic
        fun forOperation(entity: Class<*>, operation: ErrorOperation, id: Any?): ApiException =
            ApiException("Unable to ${operation.name.lowercase()} ${entity.simpleName} with id $id")
    }
}
