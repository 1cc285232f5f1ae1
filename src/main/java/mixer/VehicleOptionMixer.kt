package mixer

import app.model.CampaignRule
import app.model.Vehicle2

/**
 * Puts the catalogue's ride options on a vehicle offer.
 */
class VehicleOptionMixer {

    /**
     * The vehicle with the [options] it can be ordered with: every option of the catalogue, in
     * catalogue order, except those whose id is already part of the vehicle's own ";"-delimited
     * option string (an option the vehicle has anyway).
     */
    fun mix(vehicle: Vehicle2, options: List<CampaignRule>): Vehicle2 {
        val ownOptions = vehicle.optionsCanon.split(";").filter { it.isNotEmpty() }.toSet()
        return vehicle.copy(campaignRules = options.filter { it.id !in ownOptions })
    }
}
