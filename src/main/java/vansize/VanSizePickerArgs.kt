package vansize

/** What the van size picker opens on: the vehicle chosen and the van sizes offered in its place. */
data class VanSizePickerArgs(
    val selectedVehicleId: String,
    val vehicleIds: List<String>,
)
