/*
 * Turns a failed HTTP response into an ApiErrors value. mapResponse picks the decoder from the
 * Content-Type media type: application/problem+json bodies are parsed as RestError JSON, and every
 * other body as an XML ErrorResponse. Both paths then classify by status code: 4xx goes through
 * createError, 5xx becomes ServerErrorException and anything else becomes NetworkException. Only
 * the XML path goes through mapErrorResponse, which also logs the result.
 */
package app.data.api

import app.converter.Converter
import app.error.ApiErrors
import app.log.Logger
import logging.logTag
import fr.quarevan.app.data.net.entity.ErrorResponse
import fr.quarevan.app.data.net.entity.error.RestError
import javax.inject.Inject
import okhttp3.Response
import okhttp3.ResponseBody
import org.simpleframework.xml.Serializer

class HttpErrorMapper
@Inject
constructor(
    private val logger: Logger,
    private val serializer: Serializer,
    private val jsonSerializer: Converter
) {

    fun mapResponse(response: Response): ApiErrors {

        // Only the media type is compared. Parameters in the Content-Type, such as a
        // charset suffix, are ignored.
        val isProblemJson = response.header(PROCESSOR_API_VERSION_HEADER)
            ?.substringBefore(';')
            ?.trim()
            .equals("application/problem+json", ignoreCase = true)

        val code = response.code

        val body = response.body

        // A missing Content-Type leaves the chain null, which compares unequal to the media type,
        // so such a response is decoded as XML.
        return if (isProblemJson) {
            mapJsonResponse(code, body)
        } else {
            mapXmlResponse(body, code)
        }
    }

    private fun mapJsonResponse(
        code: Int,
        body: ResponseBody?
    ): ApiErrors {
        // Without a body the error stays null, and the result carries only the status code with
        // null errorCode and reason.
        val error: RestError? = if (body != null) {
            jsonSerializer.convert<RestError>(body.source(), RestError::class.java)
        } else {
            null
        }

        // Ranges are half-open: 400 until 500 covers 400 to 499, so a 302 or a 600 falls to
        // NetworkException. The JSON error has no data fields, so dataName and dataValue are
        // passed as null.
        return when (code) {
            in clientErrorRange -> {
                createError(
                    code = code,
                    errorCode = error?.errorCode,
                    reason = error?.reason,
                    dataValue = null,
                    dataName = null
                )
            }

            in serverErrorRange -> ApiErrors.ServerErrorException(
                code,
                errorCode = error?.errorCode,
                reason = error?.reason
            )

            else -> ApiErrors.NetworkException("Http request failed with a unhandled $code code.")
        }
    }

    private fun mapXmlResponse(body: ResponseBody?, code: Int): ApiErrors {
        // Any failure while reading or parsing the body is swallowed and yields null. A malformed
        // XML body therefore still produces an error classified by status code alone.
        val errorResponse = try {
            body?.let { responseBody ->
                val stringBody = responseBody.source().readUtf8()
                serializer.read(ErrorResponse::class.java, stringBody)
            }
        } catch (@Suppress("SwallowedException") exception: Exception) {
            null
        }

        // The XML msgId serves as the errorCode that createError matches against.
        return mapErrorResponse(
            code = code,
            errorCode = errorResponse?.msgId,
            response = errorResponse
        )
    }

    fun mapErrorResponse(
        code: Int,
        errorCode: String?,
        response: ErrorResponse?
    ): ApiErrors {
        val error = when (code) {
            in clientErrorRange -> createError(
                code = code,
                errorCode = errorCode,
                reason = response?.reason,
                dataName = response?.dataName,
                dataValue = response?.dataValue
            )
            in serverErrorRange -> ApiErrors.ServerErrorException(
                code,
                errorCode,
                response?.reason
            )
            else -> ApiErrors.NetworkException("Http request failed with a unhandled $code code.")
        }

        // Runs for every outcome, including NetworkException, after classification.
        logger.warn(logTag, "Remote error occurred.", error)

        return error
    }

    companion object {
        /**
         * The header whose media type selects JSON or XML error decoding in mapResponse.
         */
        private const val PROCESSOR_API_VERSION_HEADER = "Content-Type"
        private val clientErrorRange = 400 until 500
        private val serverErrorRange = 500 until 600

        /**
         * Checks run in order, so status 401 wins over any errorCode: a 401 carrying
         * "tws.errors.eOL02" becomes UserInvalidException, not CreditCardInvalidException. Other
         * errors match on the exact errorCode string. WrongPasswordException keeps only the
         * reason.
         */
        private fun createError(
            code: Int,
            errorCode: String?,
            reason: String?,
            dataName: String?,
            dataValue: String?
        ) = when {
            code == 401 -> ApiErrors.ApiError.UserInvalidException("Http request failed with a $code code.", code, errorCode, reason, dataName, dataValue)
            errorCode == "tws.errors.eOL02" -> ApiErrors.ApiError.CreditCardInvalidException("Http request failed with a $code code.", code, errorCode, reason, dataName, dataValue)
            errorCode == "taxipak.errors.vehicle.not_found" -> ApiErrors.ApiError.VehicleNotFoundException("Http request failed with a $code code.", code, errorCode, reason, dataName, dataValue)
            errorCode == "gp.errors.validation.wrong_pw" -> ApiErrors.ApiError.WrongPasswordException(reason)
            else -> {
                ApiErrors.ApiError.UnknownApiError("Http request failed with a $code code.", code, errorCode, reason, dataName, dataValue)
            }
        }
    }
}
