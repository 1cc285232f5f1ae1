package app.partner;

import app.service.SessionService;

/**
 * Builds a new ProfileSyncer around the SessionService supplied on each get().
 */
public final class ProfileSyncFactory implements Vb.e_2 {
    public final fk.a_2<SessionService> profileProvider;

    public ProfileSyncFactory(fk.a_2<SessionService> resourceProvider) {
        this.profileProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        SessionService sessionService = profileProvider.get();
        return new ProfileSyncer(sessionService);
    }
}
