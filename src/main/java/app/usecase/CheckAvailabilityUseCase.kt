/*
 * Use case whose availability result is the Boolean returned by the repository's clearLocations
 * call, wrapped in a Response, and whose Unit input is ignored.
 */
package app.usecase

import usecase.UseCase
import app.log.Logger
import app.service.LocationSource

class CheckAvailabilityUseCase(logger: Logger, private val coffeeRepository: LocationSource) : UseCase<Unit, CheckAvailabilityUseCase.Response>(logger) {

    data class Response(val isAvailable: Boolean)

    override suspend fun run(input: Unit): Response = checkAvailability()

    private suspend fun checkAvailability(): Response {
        return Response(coffeeRepository.clearLocations())
    }

}
