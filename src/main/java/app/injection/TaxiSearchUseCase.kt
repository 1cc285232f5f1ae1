/*
 * Turns a taxi search request into a flow of radar updates from the booking service. It picks the
 * service call by the kind of origin, and both calls get the same radius, vehicle and optional
 * campaign rule.
 */
package app.injection

import usecase.UseCase
import app.log.Logger
import app.model.CampaignRule
import app.model.Coordinates
import app.model.TaxisRadar
import app.model.Vehicle2
import app.service.BookingService
import units.Distance
import kotlinx.coroutines.flow.Flow

class TaxiSearchUseCase(
    logger: Logger,
    private val taxiRepository: BookingService
) : UseCase<TaxiSearchUseCase.Request, Flow<TaxisRadar>>(logger) {

    data class Request(
        val origin : Origin,
        val radius: Distance,
        val vehicle: Vehicle2,
        val selectedOption: CampaignRule?
    ) {
        sealed class Origin {
            data class Point(val coordinates: Coordinates) : Origin()
            data class Poi(val coordinates: Coordinates, val poiId: String) : Origin()
        }
    }

    override suspend fun run(request: Request): Flow<TaxisRadar> {
        val radius = request.radius
        val vehicle = request.vehicle
        val selectedOption = request.selectedOption
        // This when covers every subclass of the sealed Origin, so a new origin kind needs its own
        // branch here. A Point goes to bookRide with the radius as destinationRadius, and a Poi
        // goes to estimateRide with its id and the radius as searchRadius.
        return when (val origin = request.origin) {
            is Request.Origin.Point -> taxiRepository.bookRide(
                coordinates = origin.coordinates,
                destinationRadius = radius,
                vehicle = vehicle,
                selectedOption = selectedOption
            )

            is Request.Origin.Poi -> taxiRepository.estimateRide(
                poiId = origin.poiId,
                coordinates = origin.coordinates,
                searchRadius = radius,
                vehicle = vehicle,
                selectedOption = selectedOption
            )
        }
    }
}
