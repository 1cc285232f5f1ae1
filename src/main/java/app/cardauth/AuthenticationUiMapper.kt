/*
 * Copies the fetched page's base URL and HTML body into the model carried by ViewState.Content.
 */
package app.cardauth

import app.model.PaymentCardAuthenticationPage

class AuthenticationUiMapper {

    fun mapToUiModel(page: PaymentCardAuthenticationPage): PaymentCardAuthenticationUiModel {
        return PaymentCardAuthenticationUiModel(
            baseUrl = page.baseUrl,
            htmlPage = page.htmlBody
        )
    }
}
