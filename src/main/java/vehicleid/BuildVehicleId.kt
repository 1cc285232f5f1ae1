package vehicleid

/**
 * The id of a vehicle offer across the service levels: the service level code and the vehicle
 * type joined with "_", so "G7" and "*2" give "G7_*2".
 */
fun buildVehicleId(serviceLevelCode: String, vehicleType: String): String =
    "${serviceLevelCode}_$vehicleType"
