/*
 * Turns a failed connect result into exactly one UI event on G7ConnectViewModel. The loading flag
 * is cleared first, then the error's type picks the channel: card authentication, connection
 * status or error message. The handler keeps no state of its own and writes only to sources owned
 * by the view model.
 */
package fr.quarevan.app.ui.module.g7connect

import app.cardauth.CardAuthenticationArgs
import livedata.sendEvent
import app.error.AcsNeededException
import app.error.BookingUpdateException
import app.error.ErrorResult

class ConnectEventHandler(
    private val viewModel: G7ConnectViewModel,
) : (ErrorResult) -> Unit {
    override fun invoke(error: ErrorResult) {
        // Cleared before branching, so every path, including the card-authentication one, stops
        // the loading indicator.
        viewModel.loadingSource.value = false
        // A card authentication is needed when the error carries a token.
        val acsToken = (error as? AcsNeededException)?.token
        when {
            acsToken != null -> {
                viewModel.paymentChoiceSource.sendEvent(CardAuthenticationArgs.G7ConnectArgs(acsToken))
            }
            else -> {
                // Booking-update failures emit the whole UI model, other
                // errors only its message.
                val mapper = viewModel.genericErrorUiMapper
                if (error is BookingUpdateException) {
                    viewModel.connectionStatusSource.sendEvent(
                        mapper.toUiModel(error),
                    )
                } else {
                    val errorMessage = mapper.toUiModel(error).message
                    viewModel.errorMessageSource.sendEvent(errorMessage)
                }
            }
        }
    }
}
