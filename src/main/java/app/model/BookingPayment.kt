package app.model

/**
 * Every amount and flag is nullable, so callers must handle each one being absent.
 */
data class BookingPayment(
    val id: String,
    val label: String,
    val fareAmount: Float?,
    /** The state of the booking's invoice, as the service sends it. */
    val paymentState: String?,
    val cardId: String?,
    val invoicePdfUrl: String?,
    val tipAmount: Float?,
    val totalAmount: Float?,
    val paidAmount: Float?,
    val dueAmount: Float?,
    val optionAmount: Float?,
    val waitingOptionAmount: Float?,
    val isInAppPayment: Boolean?,
)
