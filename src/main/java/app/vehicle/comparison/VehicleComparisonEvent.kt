/*
 * Events the sheet sends to its view model; only vehicle selection exists.
 */
package app.vehicle.comparison

sealed class VehicleComparisonEvent {
    data class SelectVehicle(val vehicleId: String) : VehicleComparisonEvent()
}
