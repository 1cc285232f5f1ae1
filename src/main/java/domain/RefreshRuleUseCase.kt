package domain

import app.config.Configuration2
import app.log.Logger
import app.service.CityService
import units.Distance
import usecase.UseCase
import java.time.Duration

/**
 * How far the user must move before the home map checks again whether the connect offer is open
 * near them: the configuration's radar refresh rule (its distance and period).
 */
class RefreshRuleUseCase(
    logger: Logger,
    private val configurationRepository: CityService,
) : UseCase<Unit, RefreshRuleUseCase.Result>(logger) {

    data class Result(val distance: Distance, val period: Duration)

    override suspend fun run(request: Unit): Result {
        val configuration: Configuration2 =
            configurationRepository.cityFlow().value ?: configurationRepository.refreshCities()
        return Result(configuration.radar.refreshDistance, configuration.radar.refreshPeriod)
    }
}
