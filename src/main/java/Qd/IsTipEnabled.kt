package Qd

import app.log.Logger
import app.service.CityService
import usecase.UseCase
import yd.currentConfiguration

/** Whether tips can be given: the configuration holds a tip section. */
class IsTipEnabled(logger: Logger, private val cityService: CityService) :
    UseCase<Unit, IsTipEnabled.Result>(logger) {
    data class Result(val isEnabled: Boolean)

    override suspend fun run(request: Unit) = Result(cityService.currentConfiguration().tip != null)
}
