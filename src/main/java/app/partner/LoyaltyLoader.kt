package app.partner

import app.cache.DeviceCache
import app.config.Configuration2
import app.data.api.ConfigurationApi
import app.data.mapper.BffConfigMapper
import app.datastore.PreferenceStore
import app.device.DeviceInfo
import app.di.ConfigurationMapper
import app.service.CityService
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The app's configuration ([CityService]): fetched from the BFF (GET configurations), grouped by
 * [BffConfigMapper] and kept in Room (the one `configuration` row), so that the last synced
 * configuration serves while the BFF cannot be reached. [deviceCache] keeps the last one in memory.
 */
class LoyaltyLoader(
    scope: CoroutineScope,
    private val configurationApi: ConfigurationApi,
    private val bffConfigMapper: BffConfigMapper,
    private val deviceCache: DeviceCache,
    val configurationMapper: ConfigurationMapper,
    val deviceInfo: DeviceInfo,
    database: G7RoomDatabase,
    val dataStoreOps: PreferenceStore,
    private val ioContext: CoroutineContext,
) : CityService {

    private val configurationDao = database.getConfigurationDao()

    private val synchronizing = MutableStateFlow(false)
    private val syncLock = Mutex()

    /** The stored configuration, and each new one; null while none is stored. */
    private val configuration: StateFlow<Configuration2?> =
        ServiceLevelMappingFlow(configurationDao.observe(), this).stateIn(scope, SharingStarted.Eagerly, null)

    /** The debug menu's "fake configuration" switch; null while it was never set. */
    private val fakeConfigurationEnabled: StateFlow<Boolean?> =
        BooleanMappedFlow(dataStoreOps.dataStore.data, this).stateIn(scope, SharingStarted.Eagerly, null)

    override fun cityFlow(): StateFlow<Configuration2?> = configuration

    /** True while the configuration is being fetched. */
    override fun cityFlowProvider(): StateFlow<Boolean> = synchronizing

    override fun cityRepository(): StateFlow<Boolean?> = fakeConfigurationEnabled

    override suspend fun clearCities(): Configuration2? =
        configuration.value ?: deviceCache.configuration ?: withContext(ioContext) {
            configurationDao.observe().first()?.let(configurationMapper::toConfiguration)
        }?.also { deviceCache.configuration = it }

    /** Fetches the configuration and stores it; throws the request's failure, keeping the stored one. */
    override suspend fun loadCities() {
        syncLock.withLock { fetchAndStore() }
    }

    override suspend fun refreshCities(): Configuration2 =
        clearCities() ?: syncLock.withLock { clearCities() ?: fetchAndStore() }

    private suspend fun fetchAndStore(): Configuration2 {
        synchronizing.value = true
        try {
            val fetched = bffConfigMapper.mapConfig(configurationApi.fetchConfiguration())
            withContext(ioContext) { configurationDao.insert(configurationMapper.toEntity(fetched)) }
            deviceCache.configuration = fetched
            return fetched
        } finally {
            synchronizing.value = false
        }
    }
}
