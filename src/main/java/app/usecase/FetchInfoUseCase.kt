/*
 * Use case that returns the CoffeeInterstitialInfo from the repository's loadLocations call,
 * wrapped in a Response, and ignores its Unit input.
 */
package app.usecase

import usecase.UseCase
import app.log.Logger
import app.model.CoffeeInterstitialInfo
import app.service.LocationSource

class FetchInfoUseCase(logger: Logger, private val repository: LocationSource) : UseCase<Unit, FetchInfoUseCase.Response>(logger) {

    data class Response(val info: CoffeeInterstitialInfo)

    override suspend fun run(input: Unit): Response = fetchInfo()

    private suspend fun fetchInfo(): Response {
        return Response(repository.loadLocations())
    }

}
