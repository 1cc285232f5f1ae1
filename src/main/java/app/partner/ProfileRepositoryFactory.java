/*
 * Wraps the ProfileDataSource from the stored provider in a new ProfileRepository on each get().
 * The provider is asked once per build and its untyped result is cast, so any other type throws
 * ClassCastException.
 */
package app.partner;

import app.profile.ProfileDataSource;
import app.profile.ProfileDataSourceProvider;

public final class ProfileRepositoryFactory implements dagger.internal.Factory {
    public final ProfileDataSourceProvider repositoryProvider;

    public ProfileRepositoryFactory(ProfileDataSourceProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        ProfileDataSource settingsRepository = (ProfileDataSource) repositoryProvider.get();
        return new ProfileRepository(settingsRepository);
    }
}
