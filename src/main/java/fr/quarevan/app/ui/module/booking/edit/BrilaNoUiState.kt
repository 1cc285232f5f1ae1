package fr.quarevan.app.ui.module.booking.edit

/** What the booking edition screen shows: a wait, or the booking's fields. */
sealed class BrilaNoUiState {
    data object Loading : BrilaNoUiState()

    data class Content(val ui: BookingEditionUi) : BookingEditionUi.BookingEditionUiState() {
        override val eta: BookingEditionUi get() = ui
    }

    /** The price block: being estimated, estimated, or not available. */
    sealed class Price {
        data object Loading : Price()
        data class Estimated(val price: BookingEditionUi.PriceUi) : Price()
        data class Error(val message: String) : Price()
    }
}

/** The name BrilaNoFields' BrilaNoContent gives the edition's screen state. */
typealias BrilaNoState = BrilaNoUiState
