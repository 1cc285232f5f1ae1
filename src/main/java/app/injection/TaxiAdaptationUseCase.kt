/*
 * Answers whether the taxi with a given code is adapted. It reads the current user, passes that
 * user and the code to the trip repository, and maps the boolean reply, or a vehicle-not-found
 * error, onto one of three results.
 */
package app.injection

import usecase.UseCase
import app.error.ApiErrors.ApiError
import app.log.Logger
import app.service.TripRepository
import app.service.UserAuthRepository
import data.flow.collectState

class TaxiAdaptationUseCase(
    logger: Logger,
    private val userRepository: UserAuthRepository,
    private val g7ConnectRepository: TripRepository
) : UseCase<TaxiAdaptationUseCase.Request, TaxiAdaptationUseCase.AdaptationResult>(logger) {

    data class Request(val taxiCode: String)

    sealed class AdaptationResult {
        data object IsAdapted : AdaptationResult()
        data object NotAdapted : AdaptationResult()
        data object NotFound : AdaptationResult()
    }

    override suspend fun run(request: Request): AdaptationResult {
        val user = userRepository.userStateFlow().collectState()
        return try {
            val isAdapted = g7ConnectRepository.rateTrip(user, request.taxiCode)
            if (isAdapted) AdaptationResult.IsAdapted else AdaptationResult.NotAdapted
        } catch (e: ApiError.VehicleNotFoundException) {
            AdaptationResult.NotFound
        }
    }
}
