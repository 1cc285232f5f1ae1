package app.partner

import app.log.Logger
import app.model.User

/**
 * Base of the repositories that keep one kind of reference data (partners, POIs, service levels,
 * referent) in step with the backend for a user. A sync run logs its start and its end under a
 * label; an exception thrown by [sync] is logged and rethrown, so the caller decides whether it
 * stops.
 */
abstract class Composer(protected val logger: Logger) {

    /** Brings the data of this repository up to date for [user]. */
    protected abstract suspend fun sync(user: User)

    suspend fun runSync(user: User, label: String) {
        logger.debug("$label: sync started for user ${user.id}")
        try {
            sync(user)
        } catch (e: Exception) {
            logger.warn(TAG, "$label: sync failed for user ${user.id}", e)
            throw e
        }
        logger.debug("$label: sync done for user ${user.id}")
    }

    private companion object {
        const val TAG = "Sync"
    }
}
