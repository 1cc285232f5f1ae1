package app.parsing

import app.model.BookingPayment

/**
 * Builds the payment of a booking from the amounts the booking service sends.
 */
class ParserHelper {

    /**
     * [paymentId] and [paymentName] are the payment's code and label (empty when absent). The
     * amount already paid is the total minus what is still due, when both are known. The booking
     * counts as paid in the app when a payment type comes with it and it names a card; without a
     * payment type this is unknown (null).
     */
    fun toBookingPayment(
        paymentId: String?,
        paymentName: String?,
        cardId: String?,
        fare: Float?,
        tip: Float?,
        total: Float?,
        toPay: Float?,
        pdfUrl: String?,
        invoiceStatus: String?,
        optionsTotal: Float?,
        optionsPaid: Float?,
        paymentTypeId: String?,
    ): BookingPayment {
        val paid = if (total != null && toPay != null) total - toPay else null
        return BookingPayment(
            id = paymentId.orEmpty(),
            label = paymentName.orEmpty(),
            fareAmount = fare,
            paymentState = invoiceStatus,
            cardId = cardId,
            invoicePdfUrl = pdfUrl,
            tipAmount = tip,
            totalAmount = total,
            paidAmount = paid,
            dueAmount = toPay,
            optionAmount = optionsTotal,
            waitingOptionAmount = optionsPaid,
            isInAppPayment = paymentTypeId?.let { cardId != null },
        )
    }
}
