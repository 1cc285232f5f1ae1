package vehicle

/** The van sizes an order may take; the booking edition holds it and asks it nothing yet. */
class GetVanSizesForOrder
