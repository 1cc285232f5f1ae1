package address

import app.log.Logger
import app.service.CityService
import units.Distance
import usecase.UseCase

/** How near an event POI must be for the maps to show it: the configuration's radius. */
class GetEventPoiDisplayRadiusUseCase(
    logger: Logger,
    private val configurationRepository: CityService,
) : UseCase<Unit, GetEventPoiDisplayRadiusUseCase.Response>(logger) {

    data class Response(val radius: Distance)

    override suspend fun run(request: Unit): Response {
        val configuration = configurationRepository.cityFlow().value ?: configurationRepository.refreshCities()
        return Response(configuration.address.poiEventDisplayRadius)
    }
}
