/*
 * Assembles a new ServiceLevelRepositoryImpl on each get() from thirteen arguments. Eleven are
 * values read once from the stored providers; the other two are the shared StoragePaths object and
 * an IO context from CoroutineContexts.ioContext(). Reads happen in the order the constructor
 * arguments appear, so the first provider whose result has the wrong type stops the build with a
 * ClassCastException before later providers are asked. Local names in get() echo the field names
 * rather than the types, so the field comments and casts are the guide to each input.
 */
package app.partner;

import app.account.ServiceLevelsFetcher;
import app.account.ServiceLevelsFetcherProvider;
import app.di.StoragePaths;
import app.coroutines.CoroutineContexts;
import app.environment.EnvironmentStateHolder;
import app.environment.EnvironmentStateHolderProvider;
import app.partner.sync.OptionRepository;
import app.local.OptionRepositoryProvider;
import app.partner.sync.ServiceLevelDbDataSource;
import app.log.Logger;
import app.data.mapper.ServiceLevelMapper;
import app.mapper.ServiceLevelMapperProvider;
import app.service.UserAuthRepository;
import tracing.Tracer;
import app.tracing.TracerProvider;
import app.service.EnvironmentUpdateFlowFactory;
import app.update.EnvironmentUpdateFlowFactoryProvider;
import fr.quarevan.app.data.db.room.G7RoomDatabase;
import kotlin.coroutines.CoroutineContext;

public final class ServiceBundleFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> sessionProvider;
    /**
     * Supplies the EnvironmentStateHolder.
     */
    public final EnvironmentStateHolderProvider settingsProvider;
    /**
     * Supplies the EnvironmentUpdateFlowFactory.
     */
    public final EnvironmentUpdateFlowFactoryProvider userProvider;
    /**
     * Supplies the ServiceLevelMapper.
     */
    public final ServiceLevelMapperProvider repositoryProvider;
    /**
     * Supplies the ServiceLevelsFetcher.
     */
    public final ServiceLevelsFetcherProvider authProvider;
    /**
     * Supplies the UserAuthRepository.
     */
    public final javax.inject.Provider<UserAuthRepository> networkProvider;
    /**
     * An untyped dagger.internal.Provider whose result is cast to ServiceLevelDbDataSource.
     */
    public final dagger.internal.Provider contextProvider;
    /**
     * Supplies the OptionRepository.
     */
    public final OptionRepositoryProvider localProvider;
    public final javax.inject.Provider<G7RoomDatabase> databaseProvider;
    /**
     * Supplies the Tracer.
     */
    public final TracerProvider cacheProvider;
    /**
     * Supplies the coroutine scope, which is passed alongside the separate IO context.
     */
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider;

    /**
     * The javax.inject.Provider parameters are raw, so their element types are checked only when get() reads
     * them. A wrong type then throws ClassCastException.
     */
    public ServiceBundleFactory(
            javax.inject.Provider sessionProvider,
            EnvironmentStateHolderProvider settingsProvider,
            EnvironmentUpdateFlowFactoryProvider userProvider,
            ServiceLevelMapperProvider repositoryProvider,
            ServiceLevelsFetcherProvider authProvider,
            javax.inject.Provider networkProvider,
            dagger.internal.Provider contextProvider,
            OptionRepositoryProvider localProvider,
            javax.inject.Provider databaseProvider,
            TracerProvider cacheProvider,
            javax.inject.Provider dispatcherProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
        this.networkProvider = networkProvider;
        this.contextProvider = contextProvider;
        this.localProvider = localProvider;
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        Logger session = sessionProvider.get();
        EnvironmentStateHolder settings = (EnvironmentStateHolder) settingsProvider.get();
        EnvironmentUpdateFlowFactory user = (EnvironmentUpdateFlowFactory) userProvider.get();
        ServiceLevelMapper repository = (ServiceLevelMapper) repositoryProvider.get();
        ServiceLevelsFetcher auth = (ServiceLevelsFetcher) authProvider.get();
        UserAuthRepository network = networkProvider.get();
        // This local is named context, but it holds the ServiceLevelDbDataSource from the untyped
        // dagger.internal.Provider. Another result type throws ClassCastException here.
        ServiceLevelDbDataSource context = (ServiceLevelDbDataSource) contextProvider.get();
        OptionRepository local = (OptionRepository) localProvider.get();
        // StoragePaths is the one object of the storage paths, shared by every repository.
        StoragePaths storage = StoragePaths.INSTANCE;
        G7RoomDatabase database = databaseProvider.get();
        Tracer cache = (Tracer) cacheProvider.get();
        kotlinx.coroutines.CoroutineScope dispatcher = dispatcherProvider.get();
        // The IO context is fetched on each build through CoroutineContexts.ioContext(),
        // separately from the scope read just above.
        CoroutineContext ioDispatcher = CoroutineContexts.ioContext();
        // The thirteen positional arguments follow ServiceLevelRepositoryImpl's constructor order;
        // storage sits between the option repository and the database.
        return new ServiceLevelRepositoryImpl(session, settings, user, repository, auth, network, context, local, storage, database, cache, dispatcher, ioDispatcher);
    }
}
