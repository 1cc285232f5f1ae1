/*
 * Groups seven providers that ScreenFactory pulls from when it builds an AddressViewModel. Each
 * field is set once in the constructor and read directly. ScreenFactory calls get on each one and
 * casts the result to the type the view model constructor expects.
 */
package app.injection2;

import app.cart.AccountRepository;
import app.cart.NavigatorProvider;

import app.routing.AccountDataSource;
import app.routing.SessionProvider;

import app.servicelevel.ServiceLevelFetcherProvider;
import app.log.Logger;

public final class ComponentDependencies {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final AccountDataSource accountDataSource;

    public final SessionProvider sessionProvider;
    public final ServiceLevelFetcherProvider serviceLevelFetcherProvider;

    public final NavigatorProvider navigatorProvider;

    public final AccountRepository accountRepository;

    public final ResourcesProvider resourcesProvider;

    /**
     * Parameters are stored by position under different names, for example commonApi becomes
     * accountDataSource and resourcesResolver becomes resourcesProvider, so callers must follow
     * this order.
     */
    public ComponentDependencies(javax.inject.Provider<Logger> provider, AccountDataSource commonApi, SessionProvider smartApi, ServiceLevelFetcherProvider appEventsWrapper, NavigatorProvider userProfileRepository, AccountRepository userAddressesRepository, ResourcesProvider resourcesResolver) {

        this.loggerProvider = provider;
        this.accountDataSource = commonApi;
        this.sessionProvider = smartApi;
        this.serviceLevelFetcherProvider = appEventsWrapper;
        this.navigatorProvider = userProfileRepository;
        this.accountRepository = userAddressesRepository;
        this.resourcesProvider = resourcesResolver;
    }
}
