/*
 * Page states the screen observes: Loading while fetching, then Content or a mapped Error.
 */
package app.cardauth

import app.error.GenericErrorUiModel

sealed class ViewState {
    object Loading : ViewState()

    data class Content(val model: PaymentCardAuthenticationUiModel) : ViewState()

    data class Error(val error: GenericErrorUiModel) : ViewState()
}
