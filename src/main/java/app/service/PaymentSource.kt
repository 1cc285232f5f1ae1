package app.service

import java.io.Serializable

/**
 * loadPaymentMethod returns a plain Serializable, so callers must cast it to use a concrete type.
 */
interface PaymentSource {
    suspend fun submitPayment(): FetchTermsOfUseResult
    suspend fun loadPaymentMethod(): Serializable

}
