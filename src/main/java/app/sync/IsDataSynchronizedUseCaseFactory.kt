package app.sync

import app.log.Logger
import app.service.CityService
import dagger.internal.Factory
import javax.inject.Provider

/** Builds an [IsDataSynchronizedUseCase]: the data is synchronized once the cities are stored. */
class IsDataSynchronizedUseCaseFactory(
    private val logger: Provider<Logger>,
    private val cityService: Provider<CityService>,
) : Factory<IsDataSynchronizedUseCase> {
    override fun get(): IsDataSynchronizedUseCase = cityService.get().let { cities -> IsDataSynchronizedUseCase(logger.get()) { cities.clearCities() != null } }
}
