package sh

/** A payment method of the subscription form, as the screen shows it. */
sealed class PaymentMethodItem {
    data object OnBoard : PaymentMethodItem()
    data object Subscription : PaymentMethodItem()
}
