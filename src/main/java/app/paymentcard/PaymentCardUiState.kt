package app.paymentcard

import app.error.GenericErrorUiModel

/** Which actions the card page's toolbar offers. */
enum class ToolbarType {
    /** "Done", which leaves the page. */
    DRIVER,

    /** "Continue", which skips the card. */
    CUSTOMER,

    /** None. */
    NONE,
}

/** What the card screen shows: its toolbar, then the page, a loading state or an error. */
sealed class PaymentCardUiState {
    abstract val title: String
    abstract val toolbarType: ToolbarType

    data class Idle(override val title: String, override val toolbarType: ToolbarType) : PaymentCardUiState()

    data class Loading(override val title: String, override val toolbarType: ToolbarType) : PaymentCardUiState()

    data class Error(
        override val title: String,
        override val toolbarType: ToolbarType,
        val error: GenericErrorUiModel,
    ) : PaymentCardUiState()

    /** The card page's [html], whose links resolve against [baseUrl]. */
    data class WebPage(
        override val title: String,
        override val toolbarType: ToolbarType,
        val baseUrl: String,
        val html: String,
    ) : PaymentCardUiState()
}
