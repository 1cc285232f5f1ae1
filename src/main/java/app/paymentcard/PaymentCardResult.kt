/*
 * Outcomes forwarded to the parent handler; Finish defaults wasScanned to false.
 */
package app.paymentcard

internal sealed class PaymentCardResult {

    internal data class Finish(val wasScanned: Boolean = false) : PaymentCardResult()

    internal data object Cancel : PaymentCardResult()

    internal data object Skip : PaymentCardResult()
}
