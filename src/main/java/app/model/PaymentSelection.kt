package app.model

import java.time.LocalDate

/**
 * A payment card of the user's wallet, as the profile and the local database give it back.
 */
data class PaymentSelection(
    val id: String,
    val displayMask: String,
    val expiryDate: LocalDate,
    val cardType: CardType,
) {

    /**
     * The card network. The database stores the constant name, so renaming a constant breaks the
     * cards already saved.
     */
    enum class CardType {
        CB,
        VISA,
        MASTER_CARD,
        AMEX,
        DINERS_DISCOVER,
        OTHER,
    }

    /**
     * How the ride is paid by card: with the user's card at booking time, or later.
     */
    /** Whether the card can pay: registered and valid, or expired. */
    sealed class Status {
        sealed class Valid : Status() {
            data object Registered : Valid()
        }

        data object Expired : Status()
    }

    sealed class CreditCardDetails {
        data object Card : CreditCardDetails()
        data object Later : CreditCardDetails()
    }
}
