/*
 * Turns a Throwable into text for the user. getErrorMessage uses a fixed string resource for
 * server, network and booking-update errors and the error's own text for the other known types.
 * toUiModel and map wrap that text in a GenericErrorUiModel.
 */
package app.error

import android.content.res.Resources
import app.error.ApiErrors
import app.error.BookingUpdateException
import app.error.ErrorKind
import app.error.InfoMessageException
import app.error.MessageException
import app.error.OrderErrorEvent
import fr.quarevan.app.R

class ErrorMessageMapper(private val resources: Resources) {

    fun toUiModel(error: Throwable): GenericErrorUiModel {
        return GenericErrorUiModel(getErrorMessage(error))
    }

    /** The same as [toUiModel]. */
    fun map(error: Throwable): GenericErrorUiModel = toUiModel(error)

    fun getErrorMessage(error: Throwable): String {
        // The first matching branch wins, so a subtype must come before its supertype. Null text,
        // or an empty ApiError message, falls back to defaultMessage.
        return when (error) {
            is ApiErrors.ServerErrorException -> resources.getString(
                R.string.error_propose_fare_technical_issue
            )

            is ApiErrors.NetworkException -> resources.getString(R.string.no_internet_connection)

            is ApiErrors.ApiError -> error.errorMessage()?.takeIf { it.isNotEmpty() }
                ?: defaultMessage

            is MessageException -> error.text ?: defaultMessage

            is ErrorKind -> error.message ?: defaultMessage

            is OrderErrorEvent -> error.errorMessage ?: defaultMessage

            is InfoMessageException -> error.text ?: defaultMessage

            is BookingUpdateException -> resources.getString(R.string.unavailable_booking)

            else -> defaultMessage
        }
    }

    /**
     * This is resolved once, when the mapper is constructed, so it is ready before any method can
     * run.
     */
    private val defaultMessage: String = resources.getString(R.string.common_ereur)
}
