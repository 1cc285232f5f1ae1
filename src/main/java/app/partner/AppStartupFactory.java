/*
 * Assembles a new UserRepositoryImpl on each get() from sixteen arguments. Ten come from the
 * stored providers and the context holder, one is the fixed brand AppBrand.ABO, four are objects
 * created on the spot, and the IO coroutine context comes from a static holder. Construction only
 * stores the sources and nothing is resolved until get() runs, so creating this factory does not
 * force the database, the startup object or the scope into existence.
 */
package app.partner;

import android.content.Context;

import app.account.LoginRepository;
import app.account.LoginRepositoryProvider;
import brand.AppBrand;
import app.converter.ProviderEntityMapper;
import app.converter.ServiceLevelEntityMapper;
import app.converter.SettingsEntityMapper;
import app.coroutines.CoroutineContexts;
import app.crash.CrashHelper;
import app.crashmodule.CrashHelperProvider;
import app.service.TripRepository;
import app.local.TripRepositoryProvider;
import app.local.UidStore;
import app.local.UidStoreProvider;
import app.log.Logger;
import app.module.BrandModule;
import app.preferences.UserPreferences;
import app.preferences.UserPreferencesFactory;
import app.startup.Startup;
import fr.quarevan.app.data.db.room.G7RoomDatabase;
import kotlin.coroutines.CoroutineContext;

public final class AppStartupFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final UserPreferencesFactory userPreferencesFactory;
    public final UidStoreProvider uidStoreProvider;
    public final LoginRepositoryProvider loginRepositoryProvider;
    public final TripRepositoryProvider tripRepositoryProvider;
    public final CrashHelperProvider crashHelperProvider;
    public final BrandModule brandModule;
    public final javax.inject.Provider<G7RoomDatabase> databaseProvider;
    public final javax.inject.Provider<Startup> startupProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;
    public final dagger.internal.InstanceFactory contextHolder;

    /**
     * The raw javax.inject.Provider parameters are stored in typed fields without any check. A
     * provider of the wrong type is caught only as a ClassCastException when get() reads it.
     */
    public AppStartupFactory(
            javax.inject.Provider loggerProvider,
            UserPreferencesFactory userPreferencesFactory,
            UidStoreProvider uidStoreProvider,
            LoginRepositoryProvider loginRepositoryProvider,
            TripRepositoryProvider tripRepositoryProvider,
            CrashHelperProvider crashHelperProvider,
            BrandModule brandModule,
            javax.inject.Provider databaseProvider,
            javax.inject.Provider startupProvider,
            javax.inject.Provider coroutineScopeProvider,
            dagger.internal.InstanceFactory contextHolder) {
        this.loggerProvider = loggerProvider;
        this.userPreferencesFactory = userPreferencesFactory;
        this.uidStoreProvider = uidStoreProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.brandModule = brandModule;
        this.databaseProvider = databaseProvider;
        this.startupProvider = startupProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // Each source below is asked once per build, in declaration order.
        Logger trackingManager = loggerProvider.get();
        UserPreferences userPreferences = (UserPreferences) userPreferencesFactory.get();
        UidStore uidStore = (UidStore) uidStoreProvider.get();
        LoginRepository loginRepository = (LoginRepository) loginRepositoryProvider.get();
        TripRepository localSource = (TripRepository) tripRepositoryProvider.get();
        CrashHelper crashHelper = (CrashHelper) crashHelperProvider.get();
        // The brand argument is the constant AppBrand.ABO, not a value looked up from a provider,
        // so every repository built here gets the same brand.
        AppBrand appBrand = AppBrand.ABO;
        G7RoomDatabase g7rd = databaseProvider.get();
        // These four objects are created with new on every build, so no two UserRepositoryImpl
        // instances built here share them.
        com.google.android.gms.internal.measurement.l0_2 userPayMethodRepository = new com.google.android.gms.internal.measurement.l0_2();
        ProviderEntityMapper providerRepository = new ProviderEntityMapper();
        ServiceLevelEntityMapper serviceLevelsRepository = new ServiceLevelEntityMapper();
        SettingsEntityMapper configurationRepository = new SettingsEntityMapper();
        Startup startup = startupProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = coroutineScopeProvider.get();
        // The IO coroutine context comes from a static holder rather than a constructor input. It
        // is passed separately from the coroutine scope read just above.
        CoroutineContext ioDispatcher = (CoroutineContext) CoroutineContexts.InstanceHolder.INSTANCE.get();
        Context context = (Context) contextHolder.b;
        // The sixteen arguments are positional and must stay in the order of UserRepositoryImpl's
        // constructor.
        return new UserRepositoryImpl(
                trackingManager,
                userPreferences,
                uidStore,
                loginRepository,
                localSource,
                crashHelper,
                appBrand,
                g7rd,
                userPayMethodRepository,
                providerRepository,
                serviceLevelsRepository,
                configurationRepository,
                startup,
                coroutineScope,
                ioDispatcher,
                context);
    }
}
