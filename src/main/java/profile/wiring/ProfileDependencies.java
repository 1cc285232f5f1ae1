/*
 * Plain holder for five collaborators: a Logger provider, a ProfileFactory, a ProfileRepository,
 * an Interactor and a NavigationController. All fields are public and final, and only the
 * constructor assigns them; there is no other logic.
 */
package profile.wiring;

import app.error.NavigationController;
import app.log.Logger;
import app.logout.Interactor;
import app.logout.ProfileRepository;

import javax.inject.Provider;

public final class ProfileDependencies {

    public final Provider<Logger> repositoryProvider;
    public final ProfileFactory profileFactory;
    public final ProfileRepository useCase;
    public final Interactor mapper;
    public final NavigationController navigator;

    public ProfileDependencies(Provider<Logger> repositoryProvider, ProfileFactory profileFactory, ProfileRepository useCase, Interactor mapper, NavigationController navigator) {
        this.repositoryProvider = repositoryProvider;
        this.profileFactory = profileFactory;
        this.useCase = useCase;
        this.mapper = mapper;
        this.navigator = navigator;
    }
}
