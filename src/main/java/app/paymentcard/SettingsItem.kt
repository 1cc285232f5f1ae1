package app.paymentcard

/** What the card screen shows of the provider's page ([PaymentCardStateMapper] builds it). */
sealed interface SettingsItem {

    /** Whether the page can be skipped ("continue" in the toolbar). */
    enum class SkipOption { SKIP, NONE }

    /** The page's [htmlBody], whose links resolve against [baseUrl]. */
    data class Page(val baseUrl: String, val htmlBody: String, val skipOption: SkipOption) : SettingsItem
}
