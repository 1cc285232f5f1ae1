package fr.quarevan.app.data.model

import app.model.Availability
import app.model.Vehicle2

/**
 * A service level of the catalogue as the app keeps it: its id, display name and label, whether
 * it is enabled, its price as the server formats it, its vehicles in their display order and the
 * booking kinds it is available for.
 */
data class ServiceLevel(
    val id: String,
    val name: String?,
    val label: String?,
    val enabled: Boolean,
    val price: String?,
    val vehicles: List<Vehicle2>,
    val availabilities: List<Availability>,
)
