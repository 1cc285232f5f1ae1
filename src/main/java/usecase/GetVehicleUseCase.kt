package usecase

import app.log.Logger
import app.model.Vehicle2
import app.model.flattenVehicles
import app.service.BookingRepository
import app.service.LoginService
import kotlinx.coroutines.flow.firstOrNull

/** A vehicle offer by its id: the order cart's own, else the one of the user's service levels. */
class GetVehicleUseCase(
    logger: Logger,
    private val orderRepository: BookingRepository,
    private val serviceLevelRepository: LoginService,
) : UseCase<GetVehicleUseCase.VehicleRequest, GetVehicleUseCase.VehicleResponse>(logger) {

    data class VehicleRequest(val vehicleId: String)

    data class VehicleResponse(val vehicle: Vehicle2)

    override suspend fun run(request: VehicleRequest): VehicleResponse {
        val vehicle = orderRepository.bookingStore().vehicle?.takeIf { it.id == request.vehicleId }
            ?: serviceLevelRepository.loginFlow().firstOrNull().orEmpty().flattenVehicles()
                .firstOrNull { it.id == request.vehicleId }
        return VehicleResponse(requireNotNull(vehicle) { "No vehicle ${request.vehicleId}" })
    }
}
