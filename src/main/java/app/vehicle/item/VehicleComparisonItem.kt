package app.vehicle.item

/** An offer of the comparison sheet's list: its id, name and icon, dimmed ([alpha]) and sized ([scale]) unless selected. */
data class VehicleComparisonItem(
    val vehicleId: String,
    val label: String,
    val iconRes: Int,
    val alpha: Float,
    val scale: Float,
)
