/*
 * Assembles a ServiceLevelDbDataSource from eighteen values: one from each of the sixteen stored
 * providers, a VehicleDbMapper built on the spot, and a coroutine context read from the static
 * CoroutineContexts.InstanceHolder. One of those providers is a ManagerProviderFactory, so each
 * get() here also runs that factory and builds a new OptionRepository for the data source. The
 * class keeps no results between calls; every get() queries all providers again and returns a
 * separate data source.
 */
package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.availability.AvailabilityDbMapperHolderProvider;
import dagger.internal.InstanceFactory;
import app.context.ContextHolderProvider;
import app.coroutines.CoroutineContexts;
import app.init.Initializer;
import app.log.Logger;
import app.preferences.AvailabilityDbMapperProvider;
import app.servicelevel.ServiceLevelEnricher;
import app.servicelevel.ServiceLevelEnricherProvider;
import dao.AvailabilityDao;
import dao.AvailabilityDaoProvider;
import dao.ServiceLevelAvailabilityDao;
import dao.ServiceLevelAvailabilityDaoProvider;
import dao.ServiceLevelDao;
import dao.ServiceLevelDaoProvider;
import dao.UserDao;
import dao.UserDaoProvider;
import dao.UserServiceLevelVehicleDao;
import dao.UserServiceLevelVehicleDaoProvider;
import dao.VehicleDao;
import data.db.mapper.AvailabilityDbMapper;
import data.db.mapper.AvailabilityDbMapperHolder;
import data.db.mapper.UserDbMapper;
import data.db.mapper.UserDbMapperProvider;
import data.db.mapper.UserEntityMapper;
import data.db.mapper.UserEntityMapperProvider;
import data.db.mapper.VehicleDbMapper;
import data.db.mapper.VehicleDbMappers;
import database.VehicleProvider;

import kotlin.coroutines.CoroutineContext;

public final class FeatureProviderFactory implements Factory {
    public final UserEntityMapperProvider repositoryProvider;
    /**
     * Typed as Provider<Logger>, so its result is used without a cast.
     */
    public final Provider<Logger> analyticsProvider;
    /**
     * A ManagerProviderFactory rather than a plain provider: its get() constructs a new
     * OptionRepository each time, which get() below casts back to OptionRepository.
     */
    public final ManagerProviderFactory sessionProvider;
    public final ServiceLevelDaoProvider serviceLevelDaoProvider;
    public final VehicleProvider vehicleProvider;
    public final UserDaoProvider userDaoProvider;
    public final UserServiceLevelVehicleDaoProvider userServiceLevelVehicleDaoProvider;
    public final AvailabilityDaoProvider availabilityDaoProvider;
    public final ServiceLevelAvailabilityDaoProvider serviceLevelAvailabilityDaoProvider;
    public final AvailabilityDbMapperProvider availabilityDbMapperProvider;
    /**
     * Whatever this Initializer's get() returns is cast to VehicleDbMappers and becomes the
     * eleventh data-source argument.
     */
    public final Initializer initializer;
    public final AvailabilityDbMapperHolderProvider providerFactory;
    public final ServiceLevelEnricherProvider serviceLevelEnricherProvider;
    public final UserDbMapperProvider userDbMapperProvider;
    public final ContextHolderProvider contextHolderProvider;
    /**
     * Supplies the CoroutineScope passed as the last argument, right after the coroutine context.
     */
    public final Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;


    /**
     * Parameters are only stored and no provider is called here, so a null argument surfaces as a
     * NullPointerException only when get() first uses it.
     */
    public FeatureProviderFactory(UserEntityMapperProvider repositoryProvider, Provider<Logger> analyticsProvider, ManagerProviderFactory sessionProvider, ServiceLevelDaoProvider serviceLevelDaoProvider, VehicleProvider vehicleProvider, UserDaoProvider userDaoProvider, UserServiceLevelVehicleDaoProvider userServiceLevelVehicleDaoProvider, AvailabilityDaoProvider availabilityDaoProvider, ServiceLevelAvailabilityDaoProvider serviceLevelAvailabilityDaoProvider, AvailabilityDbMapperProvider availabilityDbMapperProvider, Initializer initializer, AvailabilityDbMapperHolderProvider providerFactory, ServiceLevelEnricherProvider serviceLevelEnricherProvider, UserDbMapperProvider userDbMapperProvider, ContextHolderProvider contextHolderProvider, Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.serviceLevelDaoProvider = serviceLevelDaoProvider;
        this.vehicleProvider = vehicleProvider;
        this.userDaoProvider = userDaoProvider;
        this.userServiceLevelVehicleDaoProvider = userServiceLevelVehicleDaoProvider;
        this.availabilityDaoProvider = availabilityDaoProvider;
        this.serviceLevelAvailabilityDaoProvider = serviceLevelAvailabilityDaoProvider;
        this.availabilityDbMapperProvider = availabilityDbMapperProvider;
        this.initializer = initializer;
        this.providerFactory = providerFactory;
        this.serviceLevelEnricherProvider = serviceLevelEnricherProvider;
        this.userDbMapperProvider = userDbMapperProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public Object get() {
        // Providers are queried in this order on every call; each cast is checked at run time, and
        // a mismatch throws ClassCastException so no data source is returned.
        UserEntityMapper repository = (UserEntityMapper) repositoryProvider.get();
        Logger logger = analyticsProvider.get();
        // This call runs ManagerProviderFactory.get(), which queries five providers of its own
        // before constructing the OptionRepository.
        OptionRepository mapper = (OptionRepository) sessionProvider.get();
        ServiceLevelDao dao = (ServiceLevelDao) serviceLevelDaoProvider.get();
        VehicleDao vehicleDao = (VehicleDao) vehicleProvider.get();
        UserDao userDao = (UserDao) userDaoProvider.get();
        UserServiceLevelVehicleDao userVehicleDao = (UserServiceLevelVehicleDao) userServiceLevelVehicleDaoProvider.get();
        AvailabilityDao availabilityDao = (AvailabilityDao) availabilityDaoProvider.get();
        ServiceLevelAvailabilityDao serviceLevelAvailabilityDao = (ServiceLevelAvailabilityDao) serviceLevelAvailabilityDaoProvider.get();
        AvailabilityDbMapper availabilitiesMapper = (AvailabilityDbMapper) availabilityDbMapperProvider.get();
        VehicleDbMappers vehiclesMappers = (VehicleDbMappers) initializer.get();
        // Cast from the AvailabilityDbMapperHolderProvider result to AvailabilityDbMapperHolder,
        // the twelfth argument.
        AvailabilityDbMapperHolder servicesLevelsHolder = (AvailabilityDbMapperHolder) providerFactory.get();
        ServiceLevelEnricher enricher = (ServiceLevelEnricher) serviceLevelEnricherProvider.get();
        UserDbMapper userMapper = (UserDbMapper) userDbMapperProvider.get();
        // Built here rather than injected, so each data source gets its own VehicleDbMapper.
        VehicleDbMapper mapper1 = new VehicleDbMapper();
        // Cast only to Dagger's InstanceFactory; the data source receives that wrapper itself, not
        // an object unwrapped from it.
        InstanceFactory contextHolder = (InstanceFactory) contextHolderProvider.get();
        // Unlike the other factories in this package that pass a coroutine context, which call
        // CoroutineContexts.ioContext(), this one reads CoroutineContexts.InstanceHolder.INSTANCE
        // and casts its result.
        CoroutineContext coroutineContext = (CoroutineContext) CoroutineContexts.InstanceHolder.INSTANCE.get();

        kotlinx.coroutines.CoroutineScope coroutineScope = coroutineScopeProvider.get();

        // Positional arguments: mapper is the OptionRepository at position three and mapper1 the
        // VehicleDbMapper at fifteen; the context and the scope close the list in that order.
        return new ServiceLevelDbDataSource(
                repository,
                logger,
                mapper,
                dao,
                vehicleDao,
                userDao,
                userVehicleDao,
                availabilityDao,
                serviceLevelAvailabilityDao,
                availabilitiesMapper,
                vehiclesMappers,
                servicesLevelsHolder,
                enricher,
                userMapper,
                mapper1,
                contextHolder,
                coroutineContext,
                coroutineScope
        );
    }
}
