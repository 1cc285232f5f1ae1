package app.data.mapper

import app.error.AcsNeededException
import app.error.ApiErrors
import app.error.ErrorResult

object AcsErrorMapper {

    /**
     * Turns an "ACS needed" API error into an [AcsNeededException], using [fallback]
     * when the error carries no message; any other error is returned unchanged.
     */
    fun mapError(error: ApiErrors.ApiError, fallback: String?): ErrorResult {
        return if (error.errorCode() == "paybox.errors.acs_needed") {
            // The error's own message takes precedence, so if both are null the exception gets a
            // null message.
            AcsNeededException(error.message ?: fallback)
        } else {
            error
        }
    }
}
