/*
 * Pairs a card authentication page's HTML body with its base URL.
 */
package app.model

data class PaymentCardAuthenticationPage(
    val baseUrl: String,
    val htmlBody: String
)
