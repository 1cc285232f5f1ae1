/*
 * Keeps local POI data in step with remote sources and answers POI lookups for the current user.
 * start launches three collectors in the application scope. One re-syncs G7 POIs on each
 * environment update that passes G7PoiUpdateCondition. One handles partner POIs, but only while
 * the brand is ABO, partner POIs are enabled in the login configuration and the user is connected.
 * One refreshes the partner cache on each connected user state. Both sync methods fetch remotely
 * on the IO context and then record the update in environmentStateHolder, inside a trace. Lookups
 * read the current user from userStateFlow and query the G7 or partner database data source.
 */
package app.partner

import app.partner.sync.PartnerSyncRepository
import app.partner.sync.PoiRepository
import brand.AppBrand
import app.format.FloatFormat
import app.environment.EnvironmentStateHolder
import app.environment.EnvironmentStateHolder.Source
import app.log.Logger
import app.log.logError
import app.model.ConnectionState
import app.model.Poi
import app.model.User
import app.error.ApiException
import app.error.ErrorMapper.DatabaseException
import app.partner.sync.LocalDataException
import app.remote.RemotePoiDataSource
import app.service.ChatRepository
import app.service.CityService
import app.service.PricingSource
import app.service.UserAuthRepository
import app.service.EnvironmentUpdateFlowFactory
import data.flow.collectState
import fr.quarevan.app.data.db.model.MeetingPointOrmLite
import fr.quarevan.app.data.db.model.PoiOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import tracing.Tracer
import kotlin.coroutines.CoroutineContext

class PoiSyncRepository(
    logger: Logger,
    private val configurationRepository: CityService,
    private val loginConfigurationRepository: PricingSource,
    private val userRepository: UserAuthRepository,
    private val tracer: Tracer,
    private val g7PoiDbDataSource: PoiRepository,
    private val partnerDbDataSource: PartnerSyncRepository,
    private val remoteDataSource: RemotePoiDataSource,
    private val environmentStateHolder: EnvironmentStateHolder,
    private val appBrand: AppBrand,
    private val environmentUpdateBasedFlowFactory: EnvironmentUpdateFlowFactory,
    private val applicationCoroutineScope: CoroutineScope,
    private val ioCoroutineContext: CoroutineContext,
) : Composer(logger), ChatRepository {

    /**
     * Serialises updateG7Pois so that two G7 syncs never overlap. A caller that finds it locked
     * still waits for the lock and then runs its own sync.
     */
    private val updateMutex = Mutex()

    override suspend fun loadChats(): List<Poi> = g7PoiDbDataSource.getPoisForUser(userRepository.userStateFlow().collectState())

    /**
     * Tries the G7 POIs first. Only an ApiException leads to the partner lookup, and only for
     * users with partner access; anyone else gets the original exception rethrown.
     */
    override suspend fun sendChatMessage(senderId: String): Poi {
        return try {
            getPoiById(senderId)
        } catch (e: ApiException) {
            // Partner POIs are only looked up for users with partner access
            if (!userRepository.userStateFlow().collectState().hasPartnerAccess) {
                throw e
            }
            getPartnerPoiById(senderId)
        }
    }

    /**
     * Calls refreshCities on every invocation and wraps its proximityRadius in a FloatFormat.
     */
    override suspend fun chatFlow(): FloatFormat =
        FloatFormat(configurationRepository.refreshCities().address.proximityRadius)

    /**
     * Finds the current user's POI that owns the given meeting point. A missing user row throws
     * ReadException, while an unknown meeting point returns null. Several users can share a
     * meeting point, so the association rows are filtered to the one whose userPoi belongs to this
     * user. The POI is then mapped with all meeting points of that userPoi.
     */
    override suspend fun loadChat(meetingPointId: String): Poi? {
        val user = userRepository.userStateFlow().collectState()
        val dataSource = g7PoiDbDataSource
        val userOrmLite: UserOrmLite = dataSource.userDao.findById(user.id)
            ?: throw LocalDataException.ReadException("Read exception on : UserOrmLite")
        val meetingPoint: MeetingPointOrmLite = dataSource.meetingPointDao.findById(meetingPointId)
            ?: return null
        val associationDao = dataSource.userPoiMeetingPointAssociationDao
        val queryBuilder = associationDao.dao.queryBuilder()
        queryBuilder.where().eq("second_id", meetingPoint)
        val associations = associationDao.dao.query(queryBuilder.prepare())
            ?: throw LocalDataException.ReadException("Read exception on : UserPoiMeetingPointOrmLite")
        val association: UserPoiMeetingPointOrmLite? =
            associations.firstOrNull { it.userPoi.user == userOrmLite }
        val poiOrmLite: PoiOrmLite? = association?.userPoi?.poi
        val userPoi: UserPoiOrmLite? = association?.userPoi
        val meetingPoints = userPoi?.let { dataSource.getMeetingPoints(it) }
        return if (meetingPoints != null && poiOrmLite != null) {
            dataSource.poiDbMapper.toEntity(poiOrmLite, meetingPoints)
        } else {
            null
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun start() {
        applicationCoroutineScope.launch {
            environmentUpdateBasedFlowFactory
                .create(Source.POI_G7, EnvironmentUpdateFlowFactory.UpdateMode.Custom(G7PoiUpdateCondition()))
                .map { it.user }
                .collect { collectG7Pois(it) }
        }
        applicationCoroutineScope.launch {
            val userUpdates = environmentUpdateBasedFlowFactory
                .create(Source.POI_PARTNER, EnvironmentUpdateFlowFactory.UpdateMode.Custom(PartnerPoiUpdateCondition()))
                .map { update -> update.user.also { user -> environmentStateHolder.lastUpdate(Source.PARTNER, user).first { it != null } } }
            val partnerPoisEnabled = loginConfigurationRepository.loginConfigurationFlow()
                .combine(userRepository.userStateFlow()) { loginConfiguration, userState ->
                    loginConfiguration to userState
                }
                .mapLatest { (loginConfiguration, userState) ->
                    appBrand == AppBrand.ABO &&
                        loginConfiguration.partnerPoisEnabled &&
                        userState is ConnectionState.Connected
                }
            // combine emits only after both flows have emitted, and again whenever either one
            // changes. For example, a user update that arrives while disabled is dropped by the
            // filter. When enabled later turns true, the pair (latest user, true) is emitted and a
            // sync runs for that user.
            combine(userUpdates, partnerPoisEnabled) { user, isEnabled -> user to isEnabled }
                .filter { (_, isEnabled) -> isEnabled }
                .map { (user, _) -> user }
                .collect { collectLocalPartnerPois(it) }
        }
        // A disconnected state maps to null and is ignored. Each connected emission refreshes the
        // partner cache.
        applicationCoroutineScope.launch {
            userRepository.userStateFlow()
                .map { state -> (state as? ConnectionState.Connected)?.user }
                .collect { user ->
                    if (user != null) {
                        partnerDbDataSource.refreshCache()
                    }
                }
        }
    }

    override suspend fun secondaryChatFlow(): FloatFormat =
        FloatFormat(configurationRepository.refreshCities().address.poiEventDisplayRadius)

    /**
     * The GP brand never has partner POIs, so it gets an empty list without touching the database.
     */
    override suspend fun chatStatus(): List<Poi> =
        when (appBrand) {
            AppBrand.GP -> emptyList()
            AppBrand.ABO -> partnerDbDataSource.getPoisForUser(userRepository.userStateFlow().collectState())
        }

    /**
     * The state holder is updated only if the fetch returns normally. The finally block stops the
     * trace even when the fetch throws.
     */
    override suspend fun sync(user: User) {
        tracer.startTrace("sync_partners_poi")
        try {
            withContext(ioCoroutineContext) { remoteDataSource.fetchPartnerPois(user) }

            environmentStateHolder.update(Source.POI_PARTNER, user)
        } finally {
            tracer.stopTrace("sync_partners_poi")
        }
    }

    suspend fun getPoiById(poiId: String): Poi {
        val user = userRepository.userStateFlow().collectState()
        return g7PoiDbDataSource.findPoiById(poiId, user)
            ?: throw ApiException("No poi with id $poiId")
    }

    /**
     * Loads every partner POI for the user and scans them for a matching id. No match throws
     * ApiException, which sendChatMessage does not catch.
     */
    suspend fun getPartnerPoiById(poiId: String): Poi {
        val user = userRepository.userStateFlow().collectState()
        return partnerDbDataSource.getPoisForUser(user)
            .firstOrNull { poi -> poi.id == poiId }
            ?: throw ApiException("No poi partner with id $poiId")
    }

    /**
     * Same shape as sync: the fetch runs on the IO context, POI_G7 is marked updated only on
     * success, and the trace always stops.
     */
    suspend fun syncG7Pois(user: User) {
        tracer.startTrace("sync_poi")
        try {
            withContext(ioCoroutineContext) { remoteDataSource.fetchPois(user) }

            environmentStateHolder.update(Source.POI_G7, user)
        } finally {
            tracer.stopTrace("sync_poi")
        }
    }

    /**
     * Only DatabaseException is swallowed. Any other exception escapes collect and ends the
     * partner collector launched in start.
     */
    private suspend fun collectLocalPartnerPois(user: User) {
        try {
            runSync(user, "Partner POIs")
        } catch (exception: DatabaseException) {
            logger.logError(exception, "Error during Partners POIs update. Non essential data.\n We can ignore it.")
        }
    }

    /**
     * Like the partner handler, only DatabaseException is logged. Anything else ends the G7
     * collector.
     */
    private suspend fun collectG7Pois(user: User) {
        try {
            updateG7Pois(user)
        } catch (exception: DatabaseException) {
            logger.logError(exception, "Error during G7 POIs update. Non essential data.\n We can ignore it.")
        }
    }

    suspend fun updateG7Pois(user: User) {
        // This check only logs; it does not return, so the call still queues behind the running
        // sync.
        if (updateMutex.isLocked) {
            logger.debug("G7 POIs are already under update. Skipping.")
        }
        updateMutex.withLock {
            syncG7Pois(user)
        }
    }
}
