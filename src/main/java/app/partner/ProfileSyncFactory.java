/*
 * Creates a new ProfileSyncer on each get() around the SessionService read from the stored
 * provider. Nothing is kept between calls in this class.
 */
package app.partner;

import app.service.SessionService;

public final class ProfileSyncFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SessionService> profileProvider;

    public ProfileSyncFactory(javax.inject.Provider<SessionService> resourceProvider) {
        this.profileProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        SessionService sessionService = profileProvider.get();
        return new ProfileSyncer(sessionService);
    }
}
