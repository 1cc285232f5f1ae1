package fr.quarevan.app.ui.module.loyalty.promocodes

/** What the user does on the promotion codes screen. */
sealed class LoyaltyPromoCodesInput {
    data object Back : LoyaltyPromoCodesInput()

    /** Copies [code] to the clipboard. */
    data class CopyCode(val code: String) : LoyaltyPromoCodesInput()

    /** Opens the page where the codes are used. */
    data object ConsumeCode : LoyaltyPromoCodesInput()
}
