/*
 * Builds a TaxiRadarRepository on each get call. It first calls the Initializer, then fixes the
 * brand to ABO, creates its own clock, and pulls a cache, a remote data source and a Logger from
 * its sources. The order matters because the initializer runs before any other dependency is
 * fetched.
 */
package app.di.login;

import app.account.AroundRemoteDataSource;
import app.account.ProviderFactory;
import brand.AppBrand;
import di.ContextProvider;
import javax.inject.Provider;
import app.log.Logger;
import startup.Initializer;
import geo.ClockImpl;

public final class LoginProviderFactory implements Provider {

    /**
     * The field names do not describe their contents; get uses them as the Initializer, the
     * TaxiRadarDataCache source, the AroundRemoteDataSource source and the Logger.
     */
    public final Initializer authProvider;
    public final ContextProvider stateProvider;
    public final ProviderFactory settingsProvider;
    public final javax.inject.Provider<Logger> trackerProvider;

    public LoginProviderFactory(Initializer accountRepository, ContextProvider taxiRadarDataCache, ProviderFactory sessionRepository, javax.inject.Provider logger) {
        this.authProvider = accountRepository;
        this.stateProvider = taxiRadarDataCache;
        this.settingsProvider = sessionRepository;
        this.trackerProvider = logger;
    }

    @Override
    public final Object get() {
        Initializer initializer = this.authProvider;
        // The result is discarded, so this call matters only for what it does as a side effect,
        // and that always happens before the repository is assembled.
        initializer.get();
        // The brand is hard-coded here and is never injected.
        AppBrand appBrand = AppBrand.ABO;
        // This clock is created separately from any clock the cache holds, so the repository and
        // the cache do not share a ClockImpl instance.
        ClockImpl clockImpl = new ClockImpl();
        ContextProvider contextProvider = this.stateProvider;
        TaxiRadarDataCache taxiRadarDataCache = (TaxiRadarDataCache) contextProvider.get();
        ProviderFactory providerFactory = this.settingsProvider;
        AroundRemoteDataSource dataSource = (AroundRemoteDataSource) providerFactory.get();
        Logger logger = this.trackerProvider.get();

        TaxiRadarRepository taxiRadarRepository = new TaxiRadarRepository(
                appBrand,
                clockImpl,
                taxiRadarDataCache,
                dataSource,
                logger
        );

        return taxiRadarRepository;
    }
}
