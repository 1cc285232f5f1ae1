package vehicle

import app.log.Logger
import app.model.Vehicle2
import app.model.flattenVehicles
import app.service.LoginService
import kotlinx.coroutines.flow.firstOrNull
import usecase.UseCase

/** One vehicle of the service levels by its id; fails when none has it. */
class GetVehicle(
    logger: Logger,
    private val serviceLevelRepository: LoginService,
) : UseCase<GetVehicle.Input, GetVehicle.Output>(logger) {

    data class Input(val vehicleId: String)

    data class Output(val vehicle: Vehicle2)

    override suspend fun run(request: Input): Output =
        Output(
            requireNotNull(
                serviceLevelRepository.loginFlow().firstOrNull().orEmpty().flattenVehicles().firstOrNull { it.id == request.vehicleId },
            ) { "Unknown vehicle ${request.vehicleId}" },
        )
}
