package yd

import app.config.Configuration2
import app.log.Logger
import app.service.CityService
import usecase.UseCase

/** The configuration the app holds, fetched once if it holds none yet. */
internal suspend fun CityService.currentConfiguration(): Configuration2 = cityFlow().value ?: refreshCities()

/** Whether the configuration turns the press kiosk on. */
class IsKioskEnabled(logger: Logger, private val cityService: CityService) :
    UseCase<Unit, IsKioskEnabled.Result>(logger) {
    data class Result(val isEnabled: Boolean)

    override suspend fun run(request: Unit) =
        Result(cityService.currentConfiguration().feature.kioskConfiguration.isEnabled)
}

/** Whether the kiosk is open to the user: the configuration turns it on. */
class IsKioskOpen(logger: Logger, private val cityService: CityService) :
    UseCase<Unit, IsKioskOpen.Result>(logger) {
    data class Result(val isOpen: Boolean)

    override suspend fun run(request: Unit) =
        Result(cityService.currentConfiguration().feature.kioskConfiguration.isEnabled)
}

/** Whether the configuration marks the kiosk as new. */
class ShouldShowKioskAsNew(logger: Logger, private val cityService: CityService) :
    UseCase<Unit, ShouldShowKioskAsNew.Result>(logger) {
    data class Result(val shouldShowAsNew: Boolean)

    override suspend fun run(request: Unit) =
        Result(cityService.currentConfiguration().feature.kioskConfiguration.isNew)
}
