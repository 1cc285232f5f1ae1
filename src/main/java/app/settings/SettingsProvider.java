package app.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's app settings on every get() call. */
public final class SettingsProvider implements Factory {
    public final Provider<Settings> delegateProvider;

    public SettingsProvider(Provider<Settings> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
