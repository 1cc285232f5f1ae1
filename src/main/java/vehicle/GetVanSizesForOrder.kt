package vehicle

/** The van sizes an order may take, under the name the booking edition holds them by. */
typealias GetVanSizesForOrder = vansize.GetVanSizesForOrderInteractor
