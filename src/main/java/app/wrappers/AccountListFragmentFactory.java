/*
 * Assembles a UserListViewModel from eight dependencies. Each one is fetched through its provider
 * or factory at the moment get is called. In constructor order they are a logger, an account UI
 * model mapper, list and sort users use cases, a login sync use case, a data-synchronized check, a
 * minimal-sync use case and an Android Context.
 */
package app.wrappers;

import android.content.Context;

import app.log.Logger;
import app.login.LoginSyncUseCaseFactory;
import app.logout.ListUsersUseCase;
import app.logout.LoginSyncUseCase;
import app.logout.PreferenceRepository;
import app.logout.ProfileRepository;
import app.logout.SortUsersUseCase;
import app.sync.IsDataSynchronizedUseCase;
import app.sync.IsDataSynchronizedUseCaseFactory;
import app.sync.SynchronizeMinimalDataUseCase;
import app.sync.SynchronizeMinimalDataUseCaseFactory;
import fr.quarevan.app.ui.module.user.list.AccountUiModelMapper;
import fr.quarevan.app.ui.module.user.list.UserListViewModel;

public final class AccountListFragmentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> statusesSource;
    /**
     * Supplies the AccountUiModelMapper; see ResourcesAccountListProvider, which builds a new one
     * per call.
     */
    public final ResourcesAccountListProvider resourcesProvider;
    /**
     * ProfileRepository and PreferenceRepository act here only as providers: get casts their
     * results to ListUsersUseCase and SortUsersUseCase.
     */
    public final ProfileRepository currencyFormatter;
    public final PreferenceRepository dateFormatter;
    public final LoginSyncUseCaseFactory localeProvider;
    public final IsDataSynchronizedUseCaseFactory priceFormatter;
    public final SynchronizeMinimalDataUseCaseFactory dateTimeFormatter;
    /**
     * An untyped provider whose value is cast to Context; any other object fails the cast in get.
     */
    public final dagger.internal.Provider contextProvider;

    public AccountListFragmentFactory(
            javax.inject.Provider statusesSource,
            ResourcesAccountListProvider resourcesProvider,
            ProfileRepository currencyFormatter,
            PreferenceRepository dateFormatter,
            LoginSyncUseCaseFactory localeProvider,
            IsDataSynchronizedUseCaseFactory priceFormatter,
            SynchronizeMinimalDataUseCaseFactory dateTimeFormatter,
            dagger.internal.Provider contextProvider) {
        this.statusesSource = statusesSource;
        this.resourcesProvider = resourcesProvider;
        this.currencyFormatter = currencyFormatter;
        this.dateFormatter = dateFormatter;
        this.localeProvider = localeProvider;
        this.priceFormatter = priceFormatter;
        this.dateTimeFormatter = dateTimeFormatter;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional, so the order of these casts must match the UserListViewModel
        // constructor. Every get call builds a new view model and throws ClassCastException if a
        // provider returns another type.
        return new UserListViewModel(
                (Logger) this.statusesSource.get(),
                (AccountUiModelMapper) this.resourcesProvider.get(),
                (ListUsersUseCase) this.currencyFormatter.get(),
                (SortUsersUseCase) this.dateFormatter.get(),
                (LoginSyncUseCase) this.localeProvider.get(),
                (IsDataSynchronizedUseCase) this.priceFormatter.get(),
                (SynchronizeMinimalDataUseCase) this.dateTimeFormatter.get(),
                (Context) this.contextProvider.get());
    }
}
