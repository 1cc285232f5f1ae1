package sh

/** The form the driver instructions screen hands back once validated (the name its callers give it). */
data class OrderTrackingViewModel(val form: PaymentCardAuthenticationPage)
