package app.service

import app.model.TermsOfUse
import app.model.Version

/**
 * The terms of use: submitPayment fetches their text, loadPaymentMethod the version the user must
 * have accepted.
 */
interface PaymentSource {
    suspend fun submitPayment(): TermsOfUse
    suspend fun loadPaymentMethod(): Version

}
