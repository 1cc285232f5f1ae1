package app.crash

import app.log.Logger

/**
 * Reports handled errors to the crash and error monitoring, through the logger's exception
 * channel.
 */
class CrashHelper(private val logger: Logger) {
    fun report(error: Throwable) {
        logger.logException(error)
    }
}
