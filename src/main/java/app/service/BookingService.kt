package app.service

import app.model.CampaignRule
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.Vehicle2
import kotlinx.coroutines.flow.Flow
import units.Distance

/**
 * The taxis around a point or a POI, as a radar that keeps updating.
 */
interface BookingService {
    /**
     * bookRide and estimateRide do not suspend. selectedOption may be null when no option applies.
     */
    fun bookRide(coordinates: Coordinates, destinationRadius: Distance, vehicle: Vehicle2, selectedOption: CampaignRule?): Flow<TaxisRadar>
    fun estimateRide(poiId: String, coordinates: Coordinates, searchRadius: Distance, vehicle: Vehicle2, selectedOption: CampaignRule?): Flow<TaxisRadar>
    /**
     * dropoff is nullable, so a booking can be modified with only a pickup.
     */
    suspend fun modifyBooking(pickup: Coordinates, dropoff: Coordinates?)

}
