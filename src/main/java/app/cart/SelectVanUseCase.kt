/*
 * Checks whether the booking's selected van can carry a given number of passengers. It searches
 * the currently available default offers for a van of the same type with enough seats. The outcome
 * is one of four sealed responses.
 */
package app.cart

import app.log.Logger
import app.rules.isAvailable
import app.model.Vehicle2
import app.model.flattenVehicles
import app.model.toPaymentTiming
import app.service.BookingRepository
import app.service.LoginService
import usecase.UseCase
import kotlinx.coroutines.flow.firstOrNull

class SelectVanUseCase(
    logger: Logger,
    private val orderRepository: BookingRepository,
    private val serviceLevelRepository: LoginService,
) : UseCase<SelectVanUseCase.Request, SelectVanUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        val state = orderRepository.bookingStore()
        val selectedVehicle = state.vehicle
        // Returns early when nothing is selected or the selection is not a van, so later steps can
        // assume a van.
        if (selectedVehicle == null || selectedVehicle.isVan().not()) {
            return Response.SelectedVehicleIsNotAVan
        }
        // Candidates are the default offers available for the booking's payment timing, flattened
        // into vehicles.
        val vehicleTypes =
            serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
                .filter { it.isDefaultOffer }
                .filter { it.isAvailable(state.toPaymentTiming()) }
                .flattenVehicles()
        val vanWithSelectedSize = vehicleTypes.filter {
            it.type == selectedVehicle.type
        }
        // Takes the first van, in list order, whose capacity is at least passengerCount. A null
        // maxPassengerCount counts as 0. Example: passengerCount 5 with capacities 4 then 6 picks
        // the 6-seat van.
        val van: Vehicle2? = vanWithSelectedSize
            .firstOrNull { it.isVan() && (it.maxPassengerCount ?: 0) >= request.passengerCount }

        return when {
            van == null -> Response.SelectedVanHasNoVehicleThatCanFitAllPassengers
            // If the match equals the current selection, no change is needed; a different match is
            // returned as the suggested replacement.
            van == selectedVehicle -> Response.SelectedVanCanFitAllPassengers
            else -> Response.VanFittingAllPassengers(van)
        }
    }

    data class Request(val passengerCount: Int)

    sealed class Response {

        data class VanFittingAllPassengers(val vehicle: Vehicle2) : Response()

        data object SelectedVanCanFitAllPassengers : Response()

        data object SelectedVanHasNoVehicleThatCanFitAllPassengers : Response()

        data object SelectedVehicleIsNotAVan : Response()
    }
}
