package app.service

import app.model.LoyaltyInfo
import app.model.LoyaltyProgram
import app.model.LoyaltyPromotionCode
import java.time.ZonedDateTime

/**
 * The loyalty programme: the user's programme and promotion codes, the active promotion, and the
 * flags and dates that decide which loyalty prompts were already shown.
 */
interface PaymentRepository : Resettable {
    /** Whether the loyalty welcome was already shown. */
    suspend fun addPaymentMethod(): Boolean
    /** The active loyalty promotion: points needed and reward. */
    suspend fun clearPayments(): LoyaltyInfo
    /**
     * createInvoice and scheduleInvoice share a signature: each records, for one user key, the
     * date a prompt was shown.
     */
    suspend fun createInvoice(invoiceId: String, date: ZonedDateTime)
    suspend fun loadInvoices(): LoyaltyProgram?
    /** Whether the loyalty animation was seen in this session. */
    fun hasPaymentMethod(): Boolean
    suspend fun payWithCard(cardId: String): ZonedDateTime?
    /** Marks the loyalty welcome as shown. */
    suspend fun updatePaymentMethod()
    suspend fun refundPayment(cardId: String): ZonedDateTime?
    suspend fun invoiceFlow(): String?
    suspend fun scheduleInvoice(invoiceId: String, date: ZonedDateTime)
    fun setDefaultPayment(isDefault: Boolean)
    /** The link where the promotion codes are used, if any. */
    suspend fun removePaymentMethod(): String?
    suspend fun loadPaymentMethods(): List<LoyaltyPromotionCode>

}
