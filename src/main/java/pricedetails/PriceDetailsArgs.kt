package pricedetails

import entity.Amount

/** The price details screen's arguments. */
data class PriceDetailsArgs(val content: Content) {
    sealed class Content {
        data class Estimated(
            val minPrice: Int,
            val maxPrice: Int,
            val lowPrice: Amount?,
            val mediumPrice: Amount?,
            val highPrice: Amount?,
            val optionPrice: Double,
            val vehicleName: String,
            val waitingOptionPrice: Double?,
            val minMeteredPrice: Int,
            val maxMeteredPrice: Int,
        ) : Content()
    }
}
