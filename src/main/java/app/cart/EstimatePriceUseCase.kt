/*
 * Prices a vehicle by id. The peak price is used when IsDuringPeakHoursUseCase reports peak hours
 * for the order date, and the off-peak price otherwise.
 */
package app.cart

import app.log.Logger
import app.model.findVehicle
import app.service.LoginService
import usecase.UseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.firstOrNull

class EstimatePriceUseCase(
    logger: Logger,
    private val isDuringPeakHours: IsDuringPeakHoursUseCase,
    private val serviceLevelRepository: LoginService,
) : UseCase<EstimatePriceUseCase.Request, EstimatePriceUseCase.Response>(logger) {

    override suspend fun run(request: Request): Response {
        // Only the first emission of loginFlow is read; an empty flow or a null emission becomes
        // an empty list.
        val vehicle =
            findVehicle(request.vehicleId, serviceLevelRepository.loginFlow().firstOrNull().orEmpty())
        val isDuringPeakHours =
            isDuringPeakHours(IsDuringPeakHoursUseCase.Request(request.orderDate))
                .getOrNull()?.isDuringPeakHours == true
        val price = if (isDuringPeakHours) {
            vehicle.peakPrice
        } else {
            vehicle.offPeakPrice
        }
        return Response(price)
    }

    data class Request(
        val orderDate: ZonedDateTime,
        val vehicleId: String,
    )

    /**
     * The price is nullable because the chosen vehicle price field can be null.
     */
    data class Response(val price: Double?)
}
