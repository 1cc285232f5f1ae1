/*
 * Turns twelve stored sources into the thirteen constructor arguments of PoiSyncRepository. Eleven
 * arguments come from providers, the brand is the fixed AppBrand.ABO, and the IO context comes
 * from CoroutineContexts.ioContext(). Several fields hold providers whose names differ from what
 * they supply, so the casts in get() and the field comments are the guide to each input's type.
 * Nothing is cached in this class, so whether two builds share a logger, scope or repository
 * depends on the providers themselves.
 */
package app.partner;

import app.remote.RemotePoiDataSource;
import app.account.ShiftRepositoryProvider;
import brand.AppBrand;
import app.coroutines.CoroutineContexts;
import app.environment.EnvironmentStateHolder;
import app.environment.EnvironmentStateHolderProvider;
import app.partner.sync.PartnerSyncRepository;
import app.local.ShiftSourceProvider;
import app.partner.sync.PoiRepository;
import app.local.VehicleStoreProvider;
import app.log.Logger;
import app.module.BrandModule;
import app.service.CityService;
import app.service.PricingSource;
import app.service.UserAuthRepository;
import tracing.Tracer;
import app.tracing.TracerProvider;
import app.service.EnvironmentUpdateFlowFactory;
import app.update.EnvironmentUpdateFlowFactoryProvider;
import kotlin.coroutines.CoroutineContext;

/**
 * Builds a new PoiSyncRepository per get(). Each provider is called once per build, in constructor
 * order.
 */
public final class MainViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final javax.inject.Provider<CityService> cityServiceProvider;
    /**
     * Supplies the PricingSource that get() passes on as tokenSource.
     */
    public final PricingSourceProvider pricingSourceProvider;
    public final javax.inject.Provider<UserAuthRepository> userAuthRepositoryProvider;
    public final TracerProvider tracerProvider;
    /**
     * Supplies the PoiRepository that get() passes on as vehicleRepository.
     */
    public final VehicleStoreProvider vehicleStoreProvider;
    /**
     * Supplies the PartnerSyncRepository passed as shiftSource.
     */
    public final ShiftSourceProvider shiftSourceProvider;
    /**
     * Supplies the RemotePoiDataSource passed as shiftRepository.
     */
    public final ShiftRepositoryProvider shiftRepositoryProvider;
    /**
     * Supplies the EnvironmentStateHolder passed as deviceInfoHolder.
     */
    public final EnvironmentStateHolderProvider environmentStateHolderProvider;
    public final BrandModule brandModule;
    /**
     * Supplies the EnvironmentUpdateFlowFactory passed as environmentUpdateFlow.
     */
    public final EnvironmentUpdateFlowFactoryProvider environmentUpdateFlowProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

    /**
     * The javax.inject.Provider parameters are raw, so their element types are checked only when get() reads
     * them. A wrong type then throws ClassCastException.
     */
    public MainViewModelFactory(
            javax.inject.Provider loggerProvider,
            javax.inject.Provider cityServiceProvider,
            PricingSourceProvider pricingSourceProvider,
            javax.inject.Provider userAuthRepositoryProvider,
            TracerProvider tracerProvider,
            VehicleStoreProvider vehicleStoreProvider,
            ShiftSourceProvider shiftSourceProvider,
            ShiftRepositoryProvider shiftRepositoryProvider,
            EnvironmentStateHolderProvider environmentStateHolderProvider,
            BrandModule brandModule,
            EnvironmentUpdateFlowFactoryProvider environmentUpdateFlowProvider,
            javax.inject.Provider coroutineScopeProvider) {
        this.loggerProvider = loggerProvider;
        this.cityServiceProvider = cityServiceProvider;
        this.pricingSourceProvider = pricingSourceProvider;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.tracerProvider = tracerProvider;
        this.vehicleStoreProvider = vehicleStoreProvider;
        this.shiftSourceProvider = shiftSourceProvider;
        this.shiftRepositoryProvider = shiftRepositoryProvider;
        this.environmentStateHolderProvider = environmentStateHolderProvider;
        this.brandModule = brandModule;
        this.environmentUpdateFlowProvider = environmentUpdateFlowProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public final Object get() {
        Logger trackingManager = loggerProvider.get();
        CityService bookingService = cityServiceProvider.get();
        // The provider-class fields return untyped results, so each one is cast here. A result of
        // another type throws ClassCastException at the first mismatched line, before any later
        // provider is asked.
        PricingSource tokenSource = (PricingSource) pricingSourceProvider.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        Tracer tracingLogger = (Tracer) tracerProvider.get();
        PoiRepository vehicleRepository = (PoiRepository) vehicleStoreProvider.get();
        PartnerSyncRepository shiftSource = (PartnerSyncRepository) shiftSourceProvider.get();
        RemotePoiDataSource shiftRepository = (RemotePoiDataSource) shiftRepositoryProvider.get();
        EnvironmentStateHolder deviceInfoHolder = (EnvironmentStateHolder) environmentStateHolderProvider.get();
        // The brand is the constant AppBrand.ABO, so every PoiSyncRepository built here gets the
        // same brand whatever the providers return.
        AppBrand appBrand = AppBrand.ABO;
        EnvironmentUpdateFlowFactory environmentUpdateFlow = (EnvironmentUpdateFlowFactory) environmentUpdateFlowProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = coroutineScopeProvider.get();
        // The IO context is obtained by calling CoroutineContexts.ioContext() on each build,
        // separately from the coroutine scope read just above.
        CoroutineContext ioDispatcher = CoroutineContexts.ioContext();
        // The thirteen positional arguments follow the order of PoiSyncRepository's constructor.
        return new PoiSyncRepository(trackingManager, bookingService, tokenSource, userAuthRepository, tracingLogger, vehicleRepository, shiftSource, shiftRepository, deviceInfoHolder, appBrand, environmentUpdateFlow, coroutineScope, ioDispatcher);
    }
}
