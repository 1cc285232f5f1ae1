package app.model

/** The pre-order's answer for the cart, once the ride was priced (null before, or without a cart). */
fun Cart?.toPreOrderInfo(): PreOrderInfo? = (this?.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo

/** The service level of the cart's vehicle: the code of the level it was listed under. */
val Cart.serviceLevelId: String?
    get() = vehicle?.code

/** The address of the pick-up. */
val Cart.pickup: AddressDetails?
    get() = pickUpAddress?.address
