package vehicleoption

/** The option sheet's arguments: the vehicle whose options are offered and the option chosen now. */
data class VehicleOptionArgs(val vehicleId: String, val optionId: String?)
