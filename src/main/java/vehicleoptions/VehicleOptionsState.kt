package vehicleoptions

/** What the vehicle option sheet shows: the options, the one selected, and the action's label once the user picked one. */
data class VehicleOptionsState(
    val actionLabel: String?,
    val options: List<Option>,
) {
    data class Option(
        val id: String,
        val description: String?,
        val isSelected: Boolean,
        val icon: Int,
    )
}
