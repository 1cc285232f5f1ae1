package app.cardauth

/**
 * Base URL and HTML body of the authentication page, shown through ViewState.Content.
 */
data class PaymentCardAuthenticationUiModel(
    val baseUrl: String,
    val htmlPage: String
)
