/*
 * Builds a DebugConfigViewModel by resolving fourteen dependencies. Thirteen come from injected
 * providers and factories, and the PushTokenProvider is constructed directly. One of the
 * dependencies, TrackingDependencies, comes from ResourceProviderFactory. Nothing is cached here:
 * each get() resolves every provider again and returns a new view model. ViewModelProvider passes
 * this factory, rather than a built view model, into DebugConfigurationFragment.
 */
package app.debug;

import android.content.Context;

import app.clipboard.ClipboardHelper;
import app.clipboard.di.ClipboardHelperFactory;
import app.debugenv.DebugEnvironmentMapper;
import app.debugenv.DebugEnvironmentMapperFactory;
import app.network.BaseUrlHolder;
import app.tracking.OrderTrackingStubsHolder;
import app.di.providers3.GetLastUsedEnvironmentInteractor;
import app.di.providers3.GetLastUsedEnvironmentInteractorFactory;
import app.di.providers3.SetLastUsedEnvironmentInteractor;
import app.environment.SetLastUsedEnvironmentInteractorFactory;
import app.log.Logger;
import app.logout.LogoutInteractor;
import app.push.PushTokenProvider;
import app.service.SettingsService;
import clear.ClearUseCase;
import clear.ClearUseCaseProvider;

public final class ContentProviderFactory implements dagger.internal.Factory {
    /**
     * This is an untyped provider, and get() casts its result to Context. A wrong binding
     * therefore fails with ClassCastException only when get() runs, not at construction.
     */
    public final dagger.internal.Provider contextProvider;
    /**
     * The declared type supplies a BaseUrlHolder, which is the value passed on as the view model's
     * second argument.
     */
    public final javax.inject.Provider<BaseUrlHolder> stringsProvider;
    public final ClipboardHelperFactory dispatcherProvider;
    public final javax.inject.Provider<OrderTrackingStubsHolder> preferencesProvider;
    public final javax.inject.Provider<Logger> repositoryProvider;
    public final ClearUseCaseProvider networkModuleProvider;
    /**
     * This is untyped as well, and its result is cast to LogoutInteractor during get().
     */
    public final dagger.internal.Provider resourcesProvider;
    public final javax.inject.Provider<DebugValuesHolder> clockProvider;
    public final DebugEnvironmentMapperFactory analyticsProvider;
    public final GetLastUsedEnvironmentInteractorFactory storageModuleProvider;
    public final SetLastUsedEnvironmentInteractorFactory sessionModuleProvider;
    /**
     * This is a concrete factory, and its get() constructs a new TrackingDependencies on every
     * call.
     */
    public final ResourceProviderFactory resourceFactoryProvider;
    public final javax.inject.Provider<SettingsService> logProvider;

    /**
     * Only stores the providers. None of them is called until get(), so the view model's
     * dependencies are resolved lazily.
     */
    public ContentProviderFactory(dagger.internal.Provider contextProvider, javax.inject.Provider<BaseUrlHolder> stringsProvider, ClipboardHelperFactory dispatcherProvider, javax.inject.Provider<OrderTrackingStubsHolder> preferencesProvider, javax.inject.Provider<Logger> repositoryProvider, ClearUseCaseProvider networkModuleProvider, dagger.internal.Provider resourcesProvider, javax.inject.Provider<DebugValuesHolder> clockProvider, DebugEnvironmentMapperFactory analyticsProvider, GetLastUsedEnvironmentInteractorFactory storageModuleProvider, SetLastUsedEnvironmentInteractorFactory sessionModuleProvider, ResourceProviderFactory resourceFactoryProvider, javax.inject.Provider<SettingsService> logProvider) {
        this.contextProvider = contextProvider;
        this.stringsProvider = stringsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkModuleProvider = networkModuleProvider;
        this.resourcesProvider = resourcesProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageModuleProvider = storageModuleProvider;
        this.sessionModuleProvider = sessionModuleProvider;
        this.resourceFactoryProvider = resourceFactoryProvider;
        this.logProvider = logProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved one after another in field order. An exception from any
        // provider aborts the build, and no view model is returned.
        Context context = (Context) this.contextProvider.get();
        BaseUrlHolder baseUrlHolder = this.stringsProvider.get();
        ClipboardHelper clipboardHelper = (ClipboardHelper) this.dispatcherProvider.get();
        // This one is not injected. Each view model gets its own PushTokenProvider made with the
        // no-argument constructor.
        PushTokenProvider pushTokenProvider = new PushTokenProvider();
        OrderTrackingStubsHolder orderTrackingStubsHolder = this.preferencesProvider.get();
        Logger logger = this.repositoryProvider.get();
        ClearUseCase clearUseCase = (ClearUseCase) this.networkModuleProvider.get();
        LogoutInteractor logoutInteractor = (LogoutInteractor) this.resourcesProvider.get();
        DebugValuesHolder debugValuesHolder = this.clockProvider.get();
        DebugEnvironmentMapper debugEnvironmentMapper = (DebugEnvironmentMapper) this.analyticsProvider.get();
        GetLastUsedEnvironmentInteractor getLastUsedEnvironmentInteractor = (GetLastUsedEnvironmentInteractor) this.storageModuleProvider.get();
        SetLastUsedEnvironmentInteractor setLastUsedEnvironmentInteractor = (SetLastUsedEnvironmentInteractor) this.sessionModuleProvider.get();
        // Goes through ResourceProviderFactory.get, so Resources, AppBrand, the base URL string
        // and the stubs holder are fetched again for this view model.
        TrackingDependencies trackingDependencies = (TrackingDependencies) this.resourceFactoryProvider.get();
        SettingsService settingsService = this.logProvider.get();
        // The arguments are positional and must follow DebugConfigViewModel's constructor order. A
        // new instance is returned on every call.
        return new DebugConfigViewModel(context, baseUrlHolder, clipboardHelper, pushTokenProvider, orderTrackingStubsHolder, logger, clearUseCase, logoutInteractor, debugValuesHolder, debugEnvironmentMapper, getLastUsedEnvironmentInteractor, setLastUsedEnvironmentInteractor, trackingDependencies, settingsService);
    }
}
