/*
 * Holds a card page's HTML body and base URL as plain Java fields.
 */
package app.model

data class PaymentCardPage(
    @JvmField val baseUrl: String,
    @JvmField val htmlBody: String
)
