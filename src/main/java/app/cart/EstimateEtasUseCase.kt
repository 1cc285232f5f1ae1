/*
 * Estimates arrival times for the current booking's candidate vehicles. The pick-up point comes
 * from the request or the stored booking. The trip scheduler supplies the estimates. When
 * requested, the selected vehicle's entry is then replaced by the delay read through getWeather
 * from the same booking state.
 */
package app.cart

import app.log.Logger
import app.model.CampaignRule
import app.model.Coordinates
import app.model.EtaStatus
import app.model.Vehicle2
import app.model.getWeather
import app.service.BookingRepository
import app.service.TripScheduler
import usecase.UseCase
import java.time.ZonedDateTime

class EstimateEtasUseCase(
    logger: Logger,
    private val orderRepository: BookingRepository,
    private val vehicleRepository: TripScheduler,
) : UseCase<EstimateEtasUseCase.Request, EstimateEtasUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        val state = orderRepository.bookingStore()
        // Request coordinates win over the stored pick-up address. If both are null, this throws
        // before the scheduler is called.
        val pickUp = request.pickUpAddressCoordinates ?: state.pickUpAddress?.location
        ?: throw IllegalArgumentException("Missing pickUpAddress")
        val campaignRule: CampaignRule? = state.campaignRule
        val etas =
            vehicleRepository.scheduleTrip(
                vehicles = request.vehicles,
                pickup = pickUp,
                campaignRule = campaignRule,
                bookingInfo = state.waitingOption,
                date = request.desiredDate
            ).toMutableMap()

        if (request.shouldGetEtaOfSelectedVehicleFromDispo) {
            val selected = state.vehicle
            val quoteDelayInSeconds = getWeather(state)?.delay
            // The override happens only when both a selected vehicle and a delay exist; otherwise
            // the scheduler's value stays. The selected vehicle gets an entry even if it was not
            // in request.vehicles.
            if (selected != null && quoteDelayInSeconds != null) {
                etas[selected] = EtaStatus.Estimated(quoteDelayInSeconds)
            }
        }

        return Response(etas)
    }

    data class Request(
        val vehicles: List<Vehicle2>,
        val shouldGetEtaOfSelectedVehicleFromDispo: Boolean,
        val pickUpAddressCoordinates: Coordinates?,
        val desiredDate: ZonedDateTime?,
    )

    data class Response(val etas: MutableMap<Vehicle2, EtaStatus>)
}
