package dropoff

/**
 * The drop-off dialog's two taps, sent to its view model.
 */
sealed class PaymentCardAuthenticationPage {
    object OpenFirst : PaymentCardAuthenticationPage()
    object OpenSecond : PaymentCardAuthenticationPage()
}
