package di.factory

import app.log.Logger
import app.service.CityService
import usecase.UseCase

/** Whether the configuration turns the event POIs on (the search's event tab); false until it is known. */
class IsEventsPoiEnabled(
    logger: Logger,
    private val configurationRepository: CityService,
) : UseCase<Unit, Boolean>(logger) {
    override suspend fun run(request: Unit): Boolean =
        configurationRepository.cityFlow().value?.feature?.eventsPoi?.isEnabled == true
}
