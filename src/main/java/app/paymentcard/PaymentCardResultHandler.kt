package app.paymentcard

/**
 * Allows communication with the parent fragment
 */
internal interface PaymentCardResultHandler {

    /**
     * Implemented by the parent fragment, which receives each result.
     */
    fun onFinish(wasScanned: Boolean)

    fun onSkip()

    fun onCancel()
}
