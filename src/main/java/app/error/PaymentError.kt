package app.error

/** The payment of a booking was refused. */
class PaymentError(message: String?) : ErrorResult(message)
