/*
 * Collects the dependencies handed to it at construction and keeps each one in a public final
 * field. These are three javax.inject providers (of Logger, Tracker and Monitor), a
 * TipPresenterProvider, a LocaleHolder, a TipStorage, a TipSettings and a NavigationController. It
 * builds nothing itself. The providers are stored without calling get(), so no Logger, Tracker or
 * Monitor is created here.
 */
package renrenor;

import app.analytics3.Tracker;
import app.error.NavigationController;
import app.log.Logger;
import app.logout.LocaleHolder;
import monitoring.Monitor;
import tipdata.TipSettings;
import tipdata.TipStorage;

public final class TipViewModelFactory {
    public final javax.inject.Provider<Logger> homeViewModelProvider;
    public final TipPresenterProvider tipPresenterProvider;
    public final LocaleHolder tipRepositoryProvider;
    public final TipStorage storage;
    public final TipSettings settings;
    public final NavigationController tipAnalytics;
    public final javax.inject.Provider<Tracker> tipConfigProvider;
    public final javax.inject.Provider<Monitor> tipUserProvider;

    public TipViewModelFactory(javax.inject.Provider<Logger> homeViewModelProvider, TipPresenterProvider tipPresenterProvider, LocaleHolder tipRepositoryProvider, TipStorage storage, TipSettings settings, NavigationController tipAnalytics, javax.inject.Provider<Tracker> tipConfigProvider, javax.inject.Provider<Monitor> tipUserProvider) {
        this.homeViewModelProvider = homeViewModelProvider;
        this.tipPresenterProvider = tipPresenterProvider;
        this.tipRepositoryProvider = tipRepositoryProvider;
        this.storage = storage;
        this.settings = settings;
        this.tipAnalytics = tipAnalytics;
        this.tipConfigProvider = tipConfigProvider;
        this.tipUserProvider = tipUserProvider;
    }
}
