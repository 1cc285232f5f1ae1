package app.sync

import app.log.Logger
import app.service.CityService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a [SynchronizeMinimalDataUseCase] whose one step loads the cities. */
class SynchronizeMinimalDataUseCaseFactory(
    private val logger: Provider<Logger>,
    private val cityService: Provider<CityService>,
) : Factory<SynchronizeMinimalDataUseCase> {
    override fun get(): SynchronizeMinimalDataUseCase = SynchronizeMinimalDataUseCase(logger.get(), listOf(cityService.get()::loadCities))
}
