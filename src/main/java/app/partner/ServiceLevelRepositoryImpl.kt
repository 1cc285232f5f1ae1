/*
 * Keeps the connected user's service levels and options in the local database in step with the
 * remote fetcher, and serves them back. start subscribes to environment updates for the service
 * level source and hands each emitted user to runSync. sync fetches both lists, saves them, and
 * then records the update in the environment state holder. loginFlow and login read back what sync
 * saved, while syncingFlow shows whether a sync is running.
 */
package app.partner

import app.account.ServiceLevelsFetcher
import app.data.mapper.ServiceLevelMapper
import app.di.StoragePaths
import app.error.ErrorResult
import app.log.Logger
import app.log.logError
import app.model.ConnectionState
import app.model.ServiceLevel2
import app.model.User
import app.partner.sync.OptionRepository
import app.partner.sync.ServiceLevelDbDataSource
import app.partner.sync.ServiceLevelLoader
import app.partner.sync.ServiceLevelSaver
import app.partner.sync.ServiceLevelFlow as StoredServiceLevelFlow
import app.environment.EnvironmentStateHolder
import app.error.ApiException
import app.service.EnvironmentUpdateFlowFactory
import app.service.NotFoundException
import app.service.NotLoggedInException
import app.service.LoginService
import app.service.UserAuthRepository
import app.util.firstValue
import fr.quarevan.app.data.db.room.G7RoomDatabase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracing.Tracer
import coroutine.ApplicationScope
import coroutine.IoCoroutineContext

class ServiceLevelRepositoryImpl @Inject constructor(
    log: Logger,
    private val environmentStateHolder: EnvironmentStateHolder,
    private val environmentUpdateFlowFactory: EnvironmentUpdateFlowFactory,
    val serviceLevelMapper: ServiceLevelMapper,
    private val remoteDataSource: ServiceLevelsFetcher,
    private val userRepository: UserAuthRepository,
    private val serviceLevelDbDataSource: ServiceLevelDbDataSource,
    private val optionDbDataSource: OptionRepository,
    private val twsOptionRoomMapper: StoragePaths,
    private val database: G7RoomDatabase,
    private val tracer: Tracer,
    @ApplicationScope private val applicationCoroutineScope: CoroutineScope,
    @IoCoroutineContext private val ioCoroutineContext: CoroutineContext,
) : Composer(log), LoginService {

    /**
     * True only from the start of sync until its finally block. The read-only view is exposed both
     * as syncingFlow and through cityFlowProvider.
     */
    private val _syncingFlow = MutableStateFlow(false)
    val syncingFlow: StateFlow<Boolean> = _syncingFlow.asStateFlow()

    override fun cityFlowProvider(): StateFlow<Boolean> = syncingFlow

    /**
     * The service levels saved for the connected user, mapped for the app; when the user goes
     * null, flatMapLatest drops the user's subscription and emits null.
     */
    override fun loginFlow(): Flow<List<ServiceLevel2>?> =
        userRepository.userStateFlow()
            .map { (it as? ConnectionState.Connected)?.user }
            .flatMapLatest { user ->
                if (user != null) {
                    // Built fresh around each connected user. When the user changes, flatMapLatest
                    // cancels the previous user's flow before this one starts.
                    ServiceLevelFlow(StoredServiceLevelFlow(serviceLevelDbDataSource.serviceLevelSource, user, serviceLevelDbDataSource), this)
                } else {
                    flowOf(null)
                }
            }

    /**
     * Launched in the application scope, so the collection is not tied to the caller.
     * serviceLevelsUpdatedJson is handed to OnChange, so the value taken from each user is that
     * user's key.
     */
    override fun start() {
        applicationCoroutineScope.launch {
            environmentUpdateFlowFactory
                .create<User>(
                    EnvironmentStateHolder.Source.SERVICE_LEVEL,
                    EnvironmentUpdateFlowFactory.UpdateMode.OnChange(::serviceLevelsUpdatedJson),
                )
                .collect {
                    // collect handles one emitted user at a time, so the next user's runSync waits
                    // until this one returns.
                    runSync(it, "Service levels")
                }
        }
    }

    override suspend fun login(id: String): ServiceLevel2 {
        // A missing user raises the same NotFoundException, with the same message, as a missing
        // id, so callers cannot tell the two cases apart.
        val user = userRepository.userStateFlow().firstValue()
            ?: throw NotFoundException("No service level with this id : $id")
        // Options are read first on the data source's IO context, because ServiceLevelLoader needs
        // them together with the user.
        val options = withContext(serviceLevelDbDataSource.ioCoroutineContext) { optionDbDataSource.getOptions() }

        val serviceLevels =
            try {
                withContext(serviceLevelDbDataSource.ioCoroutineContext) {
                    // The loader gets the withContext scope, so anything it starts in that scope
                    // finishes before withContext returns.
                    ServiceLevelLoader(serviceLevelDbDataSource, user, options).load(this)
                }
            } catch (e: ApiException) {
                null
            }

        val default =
            serviceLevels?.let {
                // If ids repeat, the first match wins: with ids a, b, a and id a, the first a is
                // mapped.
                serviceLevels.firstOrNull { it.id == id }
            }
        if (default != null) return serviceLevelMapper.map(default)
        throw NotFoundException("No service level with this id : $id")
    }

    /**
     * The syncing flag is reset in finally, whether the fetch succeeds, fails with an ErrorResult,
     * or throws another exception that propagates.
     */
    override suspend fun sync(user: User) {
        try {
            _syncingFlow.value = true
            tracer.startTrace("sync_service_level")
            withContext(ioCoroutineContext) {
                remoteDataSource.fetchServiceLevels(user).also {
                    // Service levels are saved before options, both on the IO context. If the
                    // fetch or either save throws, the environment state below is not updated.
                    ServiceLevelSaver(serviceLevelDbDataSource, user, it.serviceLevels).save()
                    optionDbDataSource.saveOptions(it.options)
                }
            }
            // Runs on the caller's context, only after the fetch and both saves have finished.
            environmentStateHolder.update(EnvironmentStateHolder.Source.SERVICE_LEVEL, user)
            // Reached only on success; an ErrorResult skips stopTrace and is logged, not
            // rethrown.
            tracer.stopTrace("sync_service_level")
        } catch (e: ErrorResult) {
            logger.logError(e, "An error occurred during service level synchronization.")
        } finally {
            _syncingFlow.value = false
        }
    }

    override suspend fun logout() {
        // Unlike login, a missing user here raises NotLoggedInException; otherwise the current
        // user goes through the same runSync path that start uses.
        runSync(userRepository.userStateFlow().firstValue() ?: throw NotLoggedInException(null), "Service levels")
    }

    /**
     * What the saved service levels of [user] depend on: the account itself, so they are synced
     * once for each account seen, and again when the record of their last sync is gone.
     */
    private fun serviceLevelsUpdatedJson(user: User): Any? = user.key
}
