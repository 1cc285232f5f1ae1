package app.error

/**
 * Failures of a call to the backend: the network, a server error (5xx) or an error answered by
 * the API (4xx). The request executor retries a call once on any of them.
 */
sealed class ApiErrors(message: String?) : ErrorResult(message) {

    /** The request could not reach the server or got no usable answer. */
    class NetworkException(message: String?) : ApiErrors(message)

    /** The server answered with a 5xx status [code]. */
    class ServerErrorException(
        val code: Int,
        val errorCode: String?,
        val reason: String?,
        message: String? = "Http request failed with a $code code.",
    ) : ApiErrors(message)

    /**
     * The API refused the request (4xx). [code] is the HTTP status, [errorCode] the server's error
     * key (e.g. "tws.errors.eOL02") and [reason] the server's message for the user.
     */
    sealed class ApiError(
        message: String?,
        val code: Int?,
        private val errorCode: String?,
        private val reason: String?,
        val dataName: String?,
        val dataValue: String?,
    ) : ApiErrors(message) {

        fun errorCode(): String? = errorCode

        fun errorMessage(): String? = reason

        /** HTTP 401: the user's credentials are no longer valid. */
        class UserInvalidException(
            message: String?,
            code: Int?,
            errorCode: String?,
            reason: String?,
            dataName: String?,
            dataValue: String?,
        ) : ApiError(message, code, errorCode, reason, dataName, dataValue)

        /** The user's credit card is refused. */
        class CreditCardInvalidException(
            message: String?,
            code: Int?,
            errorCode: String?,
            reason: String?,
            dataName: String?,
            dataValue: String?,
        ) : ApiError(message, code, errorCode, reason, dataName, dataValue)

        /** No vehicle matches the code that was sent. */
        class VehicleNotFoundException(
            message: String?,
            code: Int?,
            errorCode: String?,
            reason: String?,
            dataName: String?,
            dataValue: String?,
        ) : ApiError(message, code, errorCode, reason, dataName, dataValue)

        /** The password sent is wrong; only the server's [reason] is kept. */
        class WrongPasswordException(reason: String?) :
            ApiError(reason, null, null, reason, null, null)

        /** Any other error the API answered. */
        class UnknownApiError(
            message: String?,
            code: Int?,
            errorCode: String?,
            reason: String?,
            dataName: String?,
            dataValue: String?,
        ) : ApiError(message, code, errorCode, reason, dataName, dataValue)
    }
}
