/*
 * Creates a new WarningInterstitialRepository on each get() from a ForecastRepository, a
 * WarningDisplayRuleRepository and a Logger, one read from each stored source. The first two
 * sources yield untyped results that get() casts. The Logger comes through a typed
 * javax.inject.Provider field.
 */
package app.partner;

import app.partner.sync.WarningDisplayRuleRepository;
import app.partner.sync.RouteProviderFactory;
import app.log.Logger;

public final class PartnerFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider remoteDataSourceProvider;
    public final RouteProviderFactory ruleRepositoryProvider;
    public final javax.inject.Provider<Logger> loggerProvider;

    public PartnerFactory(
            dagger.internal.Provider partnerRemoteDataSourceProvider,
            RouteProviderFactory ruleRepositoryProvider,
            javax.inject.Provider loggerProvider) {
        remoteDataSourceProvider = partnerRemoteDataSourceProvider;
        this.ruleRepositoryProvider = ruleRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The provider's result must be a ForecastRepository, or this cast throws
        // ClassCastException.
        ForecastRepository remoteDataSource = (ForecastRepository) remoteDataSourceProvider.get();
        // RouteProviderFactory is asked only after the remote source, so a failing cast above
        // stops the build before it is called.
        WarningDisplayRuleRepository partnerDao = (WarningDisplayRuleRepository) ruleRepositoryProvider.get();
        Logger trackingManager = loggerProvider.get();
        return new WarningInterstitialRepository(remoteDataSource, partnerDao, trackingManager);
    }
}
