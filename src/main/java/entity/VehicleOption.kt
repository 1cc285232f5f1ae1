package entity

/** An option a vehicle offers; [Type.NO_OPTION] is the choice of none. */
data class VehicleOption(val id: String, val label: String, val type: Type) {
    enum class Type { OPTION, NO_OPTION }
}
