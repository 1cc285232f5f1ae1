package app.model

/** The pre-order's answer for the cart, once the ride was priced (null before, or without a cart). */
fun Cart?.toPreOrderInfo(): PreOrderInfo? = (this?.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo

/** The service level of the cart's vehicle: its type, as the vehicle comparison names the levels. */
val Cart.serviceLevelId: String?
    get() = vehicle?.type

/** The address of the pick-up. */
val Cart.pickup: AddressDetails?
    get() = pickUpAddress?.address
