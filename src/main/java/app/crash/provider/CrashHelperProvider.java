package app.crash.provider;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.crash.CrashHelper;
import app.log.Logger;

/**
 * Provides the crash helper of the POI repository (app.partner.sync ViewModelProviderFactory): a
 * new one, reporting through the graph's logger, on each get().
 */
public final class CrashHelperProvider implements Factory {
    public final Provider<Logger> loggerProvider;

    public CrashHelperProvider(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new CrashHelper(this.loggerProvider.get());
    }
}
