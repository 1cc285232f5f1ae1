/*
 * Describes one service level offer with its vehicles and availabilities; the vehicle lookup
 * flattens vehicles across these.
 */
package app.model

import app.format.FloatFormat

data class ServiceLevel2(
        val id: String,
        val isDefaultOffer: Boolean,
        val type: AccountOwner,
        val radarZoomLevel: FloatFormat?,
        val vehicles: List<Vehicle2>,
        val availabilities: List<Availability>
) {
    /**
     * Logs as ServiceLevel, without the 2 suffix.
     */
    override fun toString() =
            "ServiceLevel(id=$id, isDefaultOffer=$isDefaultOffer, type=$type, radarZoomLevel=$radarZoomLevel, vehicles=$vehicles, availabilities=$availabilities)"
}
