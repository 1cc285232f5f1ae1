package app.profile;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the graph's profile data source on every get() call. */
public final class ProfileDataSourceProvider implements Factory {
    public final Provider<ProfileDataSource> delegateProvider;

    public ProfileDataSourceProvider(Provider<ProfileDataSource> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        return this.delegateProvider.get();
    }
}
