package Ld

import app.log.Logger
import app.service.CityService
import usecase.UseCase
import yd.currentConfiguration

/** Whether the configuration turns the city playlists on. */
class IsMusicEnabled(logger: Logger, private val cityService: CityService) :
    UseCase<Unit, IsMusicEnabled.Result>(logger) {
    data class Result(val isMusicEnabled: Boolean)

    override suspend fun run(request: Unit) =
        Result(cityService.currentConfiguration().feature.musicConfiguration.isEnabled)
}
