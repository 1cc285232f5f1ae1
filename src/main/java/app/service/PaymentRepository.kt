package app.service

import java.time.ZonedDateTime

interface PaymentRepository : Resettable {
    suspend fun addPaymentMethod(): ServiceState<PaymentMethod>
    suspend fun clearPayments()
    /**
     * createInvoice and scheduleInvoice share a signature. Both return ServiceState<String>.
     */
    suspend fun createInvoice(invoiceId: String, date: ZonedDateTime): ServiceState<String>
    suspend fun loadInvoices()
    /**
     * The result is a nullable Boolean, so null is a third state besides true and false.
     */
    fun hasPaymentMethod(): Boolean?
    suspend fun payWithCard(cardId: String): PaymentResult
    suspend fun updatePaymentMethod(): ServiceState<PaymentMethod>
    suspend fun refundPayment(cardId: String): RefundResult
    suspend fun invoiceFlow()
    suspend fun scheduleInvoice(invoiceId: String, date: ZonedDateTime): ServiceState<String>
    fun setDefaultPayment(isDefault: Boolean): Unit?
    suspend fun removePaymentMethod(): ServiceState<List<PaymentMethod>>
    suspend fun loadPaymentMethods()

}
