/*
 * Events that CardAuthenticationViewModel.onAction turns into a reload, a published ScreenResult,
 * or a cancellation.
 */
package app.cardauth

import fr.quarevan.app.ui.module.paymentcard.cardauthentication.webview.CardAuthenticationResponse

sealed class Action {
    data object Retry : Action()
    data class CardAuthenticationCompleted(val response: CardAuthenticationResponse.Success) : Action()
    data class CardAuthenticationFailure(val response: CardAuthenticationResponse.Failure) : Action()
    data object Close : Action()
}
