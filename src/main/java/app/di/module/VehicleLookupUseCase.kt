/*
 * Finds a vehicle by id in the first list that LoginService.loginFlow emits, treating a null
 * emission as an empty list, and wraps the vehicle in a Response.
 */
package app.di.module

import app.log.Logger
import app.model.Vehicle2
import app.model.findVehicle
import app.service.LoginService
import kotlinx.coroutines.flow.first
import usecase.UseCase

class VehicleLookupUseCase(
    logger: Logger,
    private val serviceLevelRepository: LoginService,
) : UseCase<app.di.module.VehicleLookupUseCase.Request, app.di.module.VehicleLookupUseCase.Response>(logger) {
    /**
     * first() suspends until the flow emits and then reads only that one value, so later updates
     * to the list are not seen by this call.
     */
    override suspend fun run(vehicleRequest: app.di.module.VehicleLookupUseCase.Request): app.di.module.VehicleLookupUseCase.Response =
        findVehicle(
            vehicleRequest.vehicleId,
            serviceLevelRepository.loginFlow().first() ?: emptyList(),
        ).let {
            app.di.module.VehicleLookupUseCase.Response(
                vehicle = it
            )
        }

    data class Request(
        val vehicleId: String,
    )

    data class Response(
        val vehicle: Vehicle2,
    )
}
