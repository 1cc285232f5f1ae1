package app.routing

import app.google.GoogleRequestClient
import app.google.GoogleServicesSettings
import app.log.Logger
import javax.inject.Provider

/** Builds a new driving route use case (DirectionsUseCase) on each get(). */
class DirectionsUseCaseProvider(
    private val logger: Provider<Logger>,
    private val googleService: Provider<GoogleRequestClient>,
    private val settings: Provider<GoogleServicesSettings>,
) : dagger.internal.Provider<DirectionsUseCase> {
    override fun get(): DirectionsUseCase = DirectionsUseCase(logger.get(), googleService.get(), settings.get())
}
