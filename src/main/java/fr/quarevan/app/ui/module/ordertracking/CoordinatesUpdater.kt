/*
 * Handles each location update by storing its coordinates as the map helper's last location, then
 * moving the vehicle marker there.
 */
package fr.quarevan.app.ui.module.ordertracking

class CoordinatesUpdater(
    private val fragment: OrderTrackingFragment
) : (PaymentCardAuthenticationPage.LocationUpdate) -> Unit {
    override fun invoke(update: PaymentCardAuthenticationPage.LocationUpdate) {
        val coordinates = update.coordinates
        fragment.mapHelper.apply {
            lastLocation = coordinates
            updateVehicleMarker(coordinates)
        }
    }
}
