/*
 * The actions that the fragment and its web client send to the view model through handleAction.
 */
package app.paymentcard

internal sealed class PaymentCardAction {

    internal data object Retry : PaymentCardAction()

    internal data object Finish : PaymentCardAction()

    internal data object CardAdded : PaymentCardAction()

    internal data object Skip : PaymentCardAction()

    internal data object Cancel : PaymentCardAction()
}
