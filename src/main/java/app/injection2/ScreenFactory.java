/*
 * Implements AddressViewModel.AddressViewModelFactoryArgs by building an AddressViewModel from the
 * providers in ComponentDependencies plus a HomeStateOrchestratorViewModel passed in at call time.
 */
package app.injection2;

import app.cart.CartUseCase;
import app.cart.GetOrderCartStateInteractor;
import app.routing.ReverseGeocodeUseCase;
import app.service.UserAuthRepository;
import app.servicelevel.ServiceLevelFetcher;
import orchestrator.HomeStateOrchestratorViewModel;

public final class ScreenFactory implements AddressViewModel.AddressViewModelFactoryArgs {
    public final ComponentDependencies dependencies;

    public ScreenFactory(ComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AddressViewModel create(HomeStateOrchestratorViewModel args) {
        ComponentDependencies deps = dependencies;
        // Every provider is asked for its value on each create call and each result is cast, so a
        // provider returning the wrong type throws ClassCastException here. args goes in seventh
        // position, just before the UserListAction.
        return new AddressViewModel(deps.loggerProvider.get(), (UserAuthRepository) deps.accountDataSource.get(), (ReverseGeocodeUseCase) deps.sessionProvider.get(), (ServiceLevelFetcher) deps.serviceLevelFetcherProvider.get(), (CartUseCase) deps.navigatorProvider.get(), (GetOrderCartStateInteractor) deps.accountRepository.get(), args, (UserListAction) deps.resourcesProvider.get());
    }
}
