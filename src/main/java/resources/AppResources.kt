package resources

/** The app's resources as the booking edition reads them: the price tiers of an estimate, when the resources give them. */
data class AppResources(val estimatePrices: EstimatePrices?) {
    data class EstimatePrices(val low: Double, val medium: Double, val high: Double)
}
