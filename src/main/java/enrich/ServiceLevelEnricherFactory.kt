package enrich

import app.service.SessionService
import app.servicelevel.ServiceLevelEnricher
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the enricher that names and describes the service levels from the app's resources. */
class ServiceLevelEnricherFactory(
    private val sessionServiceProvider: Provider<SessionService>,
) : Factory<ServiceLevelEnricher> {
    override fun get(): ServiceLevelEnricher = ServiceLevelEnricher(sessionServiceProvider.get())
}
