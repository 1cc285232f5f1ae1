package app.cart

import app.log.Logger
import app.service.LoginService
import usecase.UseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.firstOrNull

/** The price of the zen service level's vehicle for a ride at [Request.zonedDateTime] (null: no such level or price). */
class GetG7ZenVehiclePriceUseCase(
    logger: Logger,
    private val estimatePrice: EstimatePriceUseCase,
    private val serviceLevelRepository: LoginService,
) : UseCase<GetG7ZenVehiclePriceUseCase.Request, GetG7ZenVehiclePriceUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        val vehicle = serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
            .firstOrNull { it.id == "G7ZEN" }?.vehicles?.firstOrNull()
            ?: return Response(null)
        val price = estimatePrice(EstimatePriceUseCase.Request(request.zonedDateTime, vehicle.id)).getOrNull()?.price
        return Response(price)
    }

    data class Request(val zonedDateTime: ZonedDateTime)

    data class Response(val price: Double?)
}
