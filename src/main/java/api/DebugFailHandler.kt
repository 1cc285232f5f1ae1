package api

import app.error.ApiErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Checks whether debug should force the first attempt to fail.
 */
class DebugFailHandler constructor(

    /**
     * Flow that emits `true` if debug should fail the first attempt, `false` otherwise.
     */
    private val isFirstFailOnDoubleTryApiRoutesForced: Flow<Boolean>,
) {

    /**
     * Throws a fake 500 server error if debug setting is forcing first attempt to fail.
     */
    suspend fun checkForcedFailure() {
        // Only the first emission is read, so the check reflects the flag when it is called.
        if (isFirstFailOnDoubleTryApiRoutesForced.first()) {
            // This is an ApiErrors subtype, so executeWithRetry handles it like a real server
            // failure and retries.
            throw ApiErrors.ServerErrorException(
                code = 500,
                errorCode = "Debug",
                reason = "App debug server error simulation",
                message = "This internal server error is faked by debug configuration."
            )
        }
    }
}
