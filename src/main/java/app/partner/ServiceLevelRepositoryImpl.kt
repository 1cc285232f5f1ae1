package app.partner

import app.account.ServiceLevelsFetcher
import app.data.mapper.ServiceLevelMapper
import app.error.ErrorMapper.DatabaseException
import app.di.StoragePaths
import app.log.Logger
import app.log.logError
import app.model.User
import app.partner.sync.OptionRepository
import app.partner.sync.ServiceLevelDbDataSource
import app.partner.sync.ServiceLevelLoader
import app.environment.EnvironmentStateHolder
import app.error.ApiException
import app.service.EnvironmentUpdateFlowFactory
import app.service.NotFoundException
import app.service.NotLoggedInException
import app.service.LoginService
import app.service.UserAuthRepository
import app.util.firstValue
import fr.quarevan.app.data.db.room.G7RoomDatabase
import fr.quarevan.app.data.model.ServiceLevel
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

class ServiceLevelRepositoryImpl @Inject constructor(
    log: Logger,
    private val environmentStateHolder: EnvironmentStateHolder,
    private val environmentUpdateFlowFactory: EnvironmentUpdateFlowFactory,
    private val serviceLevelMapper: ServiceLevelMapper,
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

    private val _syncingFlow = MutableStateFlow(false)
    override val syncingFlow: StateFlow<Boolean> = _syncingFlow.asStateFlow()

    /**
     * True only while a user is present and a sync is running; when the user goes null,
     * flatMapLatest drops the syncing subscription and emits false.
     */
    override val loginFlow: Flow<Boolean>
        get() = userRepository.userStateFlow
            .map { it != null }
            .flatMapLatest { loggedIn -> if (loggedIn) syncingFlow else flowOf(false) }

    override fun start() {
        // Launched in the application scope, so collection outlives the caller; each emission from
        // the factory is passed to runSync.
        applicationCoroutineScope.launch {
            environmentUpdateFlowFactory
                .create<User>(
                    EnvironmentStateHolder.Source.SERVICE_LEVEL,
                    EnvironmentUpdateFlowFactory.UpdateMode.OnChange(::serviceLevelsUpdatedJson),
                )
                .collect {
                    runSync(it, "Service levels")
                }
        }
    }

    override suspend fun login(id: String): ServiceLevel {
        // A missing user is reported as the same NotFoundException as a missing service level.
        val user = userRepository.userStateFlow.firstValue()
            ?: throw NotFoundException("No service level with this id : $id")
        val options = optionDbDataSource.getOptions()

        val serviceLevels =
            try {
                withContext(serviceLevelDbDataSource.ioCoroutineContext) {
                    ServiceLevelLoader(serviceLevelDbDataSource, user, options).load()
                }
            } catch (e: DatabaseException) {
                null
            }

        val default =
            serviceLevels?.let {
                serviceLevels.firstOrNull { it.id == id }
            }
        if (default != null) return serviceLevelMapper.mapServiceLevel(default)
        throw NotFoundException("No service level with this id : $id")
    }

    override suspend fun syncServiceLevels(user: User) {
        try {
            // The finally block clears the flag on every exit, including other exceptions and
            // cancellation, which still propagate.
            _syncingFlow.value = true
            tracer.startTrace2("sync_service_level")
            withContext(ioCoroutineContext) {
                remoteDataSource.fetchServiceLevels(user)
            }
            // Reached only on success; an ApiException skips stopTrace and is logged, not
            // rethrown.
            tracer.stopTrace("sync_service_level")
        } catch (e: ApiException) {
            logger.logError(e, "An error occurred during service level synchronization.")
        } finally {
            _syncingFlow.value = false
        }
    }

    override suspend fun logout() {
        // Throws NotLoggedInException when no user is present.
        runSync(userRepository.userStateFlow.firstValue() ?: throw NotLoggedInException(null), "Service levels")
    }
}
