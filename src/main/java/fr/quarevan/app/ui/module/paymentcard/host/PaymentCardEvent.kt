package fr.quarevan.app.ui.module.paymentcard.host

/** What the card host tells its screen. */
sealed class PaymentCardEvent {

    /** A card was added; the screen closes. */
    data class CardAdded(val count: Int) : PaymentCardEvent()
}
