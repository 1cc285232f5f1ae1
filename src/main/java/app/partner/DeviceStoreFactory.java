/*
 * Builds a new LoyaltyLoader on each get() from nine arguments. The coroutine scope, the
 * ConfigurationApi, the BffConfigMapper, the database and the PreferenceStore come from the stored
 * providers. The rest are a fresh DeviceCache, the shared ConfigurationMapper object, and
 * DeviceInfo plus an IO coroutine context taken from static holders. The scope and the coroutine
 * context arrive as two separate arguments.
 */
package app.partner;

import app.data.api.ConfigurationApi;
import app.api.ConfigurationApiProvider;
import app.cache.DeviceCache;
import app.di.ConfigurationMapper;
import app.coroutines.CoroutineContexts;
import app.datastore.PreferenceStore;
import app.device.DeviceInfo;
import app.injection3.DeviceInfoFactory;
import app.data.mapper.BffConfigMapper;
import app.mapper.BffConfigMapperProvider;
import app.settings.PreferenceStoreProvider;
import fr.quarevan.app.data.db.room.G7RoomDatabase;
import kotlin.coroutines.CoroutineContext;

public final class DeviceStoreFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider;
    /**
     * Supplies the ConfigurationApi that get() passes to LoyaltyLoader as vehicleApi.
     */
    public final ConfigurationApiProvider driverProvider;
    /**
     * Supplies the BffConfigMapper that get() passes on as localBookingEntityMapper.
     */
    public final BffConfigMapperProvider vehicleProvider;
    public final javax.inject.Provider<G7RoomDatabase> databaseProvider;
    public final PreferenceStoreProvider settingsProvider;

    public DeviceStoreFactory(
            javax.inject.Provider dispatcherProvider,
            ConfigurationApiProvider vehicleApiProvider,
            BffConfigMapperProvider mapperProvider,
            javax.inject.Provider databaseProvider,
            PreferenceStoreProvider settingsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.driverProvider = vehicleApiProvider;
        this.vehicleProvider = mapperProvider;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        kotlinx.coroutines.CoroutineScope coroutineScope = dispatcherProvider.get();
        ConfigurationApi vehicleApi = (ConfigurationApi) driverProvider.get();
        BffConfigMapper localBookingEntityMapper = (BffConfigMapper) vehicleProvider.get();
        // DeviceCache is new per loader, so cache contents are never
        // shared between loaders built here.
        DeviceCache deviceCache = new DeviceCache();
        // Unlike the cache above, ConfigurationMapper.INSTANCE is a single object, so every loader
        // built here receives the same mapper.
        ConfigurationMapper configurationMapper = ConfigurationMapper.INSTANCE;
        // DeviceInfo and the coroutine context below come from static holders rather than
        // constructor inputs, so they cannot be swapped through this factory's constructor.
        DeviceInfo deviceInfo = (DeviceInfo) DeviceInfoFactory.DeviceInfoHolder.getInstance().get();
        G7RoomDatabase g7rd = databaseProvider.get();
        PreferenceStore dataStore = (PreferenceStore) settingsProvider.get();
        CoroutineContext coroutineContext = (CoroutineContext) CoroutineContexts.InstanceHolder.INSTANCE.get();
        return new LoyaltyLoader(
                coroutineScope,
                vehicleApi,
                localBookingEntityMapper,
                deviceCache,
                configurationMapper,
                deviceInfo,
                g7rd,
                dataStore,
                coroutineContext);
    }
}
