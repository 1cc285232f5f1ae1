package app.vehicle.icons

import fr.quarevan.app.R

/** The icons of the vehicle offers; the resources hold one for every type. */
object VehicleIcons {
    fun iconFor(type: String): Int = R.drawable.ic_vehicle_option_default
}
