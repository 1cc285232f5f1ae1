package sh

import app.form.AddressField

/** What the driver instructions screen sends to [DriverInstructionsViewModel] (the name its callers give it). */
sealed class ComposerImpl {
    /** A title: Monsieur when [male], else Madame. */
    data class TitleSelected(val male: Boolean) : ComposerImpl()

    /** The phone's country, from the country picker. */
    data class RegionCodeSelected(val regionCode: String?) : ComposerImpl()

    /** [field] was edited to [value] (a String, or a PhoneNumber for the phone). */
    data class BadgeState(val field: AddressField.FormField, val value: Any?) : ComposerImpl()

    /** Validate. */
    data object Submit : ComposerImpl()

    /** The payment method picked. */
    data class CardState(val paymentMethod: PaymentMethodItem) : ComposerImpl()

    /** The maximum waiting time option picked. */
    data class CreditCardState(val maxWaitingTime: String) : ComposerImpl()

    /** The notify option picked. */
    data class SelectNotifyBy(val notifyBy: String) : ComposerImpl()
}
