package booking

import app.log.Logger
import app.model.Booking
import app.model.Vehicle2
import app.model.flattenVehicles
import app.service.LoginService
import kotlinx.coroutines.flow.firstOrNull
import usecase.UseCase

/** The vehicles a booking may change to: the service levels' vehicles that can be booked. */
class GetAvailableVehicles(
    logger: Logger,
    private val serviceLevelRepository: LoginService,
) : UseCase<GetAvailableVehicles.Input, GetAvailableVehicles.Output>(logger) {

    data class Input(val payer: Booking.Payer, val vehicle: Vehicle2?)

    data class Output(val vehicles: List<Vehicle2>)

    override suspend fun run(request: Input): Output =
        Output(serviceLevelRepository.loginFlow().firstOrNull().orEmpty().flattenVehicles().filter { it.hasBook })
}
