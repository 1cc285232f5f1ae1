/*
 * Reads and writes the POIs synced for a user. A read starts from the stored user row, follows its
 * user–POI associations and maps each POI, with its meeting points, to a model object. findPoiById
 * searches the result of getPoisForUser, so both apply the same debug mock and event filtering.
 * The two save methods build association rows from ORM POIs, pass them in one batch to syncItems,
 * and throw ApiException when that reports failure.
 */
package app.partner.sync

import app.error.ApiException
import app.crash.CrashHelper
import dao.MeetingPointDao
import dao.PoiDao
import dao.UserDao
import dao.UserPoiDao
import dao.UserPoiMeetingPointDao
import app.db.syncItems
import app.debug.DebugValuesHolder
import app.log.Logger
import app.model.AddressDetails
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.service.CityService
import data.db.mapper.MeetingPointDbMapper
import data.db.mapper.PoiDbMapper
import data.db.mapper.UserPoiMeetingPointDbMapper
import fr.quarevan.app.data.db.model.PoiOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite

class PoiRepository(
    internal val userDao: UserDao,
    private val poiDao: PoiDao,
    internal val meetingPointDao: MeetingPointDao,
    private val userPoiAssociationDao: UserPoiDao,
    internal val userPoiMeetingPointAssociationDao: UserPoiMeetingPointDao,
    private val configurationRepository: CityService,
    internal val poiDbMapper: PoiDbMapper,
    private val meetingPointDbMapper: MeetingPointDbMapper,
    private val userPoiMeetingPointAssociationDbMapper: UserPoiMeetingPointDbMapper,
    private val logger: Logger,
    private val crashHelper: CrashHelper,
    private val debugConfigurationValueHolder: DebugValuesHolder
) {

    /**
     * find POI by id
     */
    suspend fun findPoiById(poiId: String, user: User): Poi? {
        // Loads the whole filtered list and returns the first match. An id that exists only among
        // the mock events is found only when mocking is on and events are enabled. A user who is
        // not stored makes this throw rather than return null.
        val entities = getPoisForUser(user = user)
        return entities.firstOrNull { it.id == poiId }
    }

    /**
     * get all POI sync for this user
     */
    suspend fun getPoisForUser(user: User): List<Poi> {
        // A user missing from the local store is an error, not an empty result: this throws
        // ApiException for a GET on UserOrmLite.
        val userOrmLite =
            userDao.findById(user.id) ?: throw ApiException.forOperation(
                UserOrmLite::class.java,
                ApiException.ErrorOperation.GET,
                null
            )
        // A null association lookup returns an empty list at once, which also skips the mock and
        // event handling below.
        val poisForUser = userPoiAssociationDao.findRelated(userOrmLite) ?: return emptyList()
        val pois = poisForUser.mapNotNull { userPoiOrmLite ->
            val poiOrmLite = userPoiOrmLite.poi
            // Rows whose POI has no type are dropped; only whether the type is present matters,
            // not its value.
            val type = poiOrmLite.type ?: return@mapNotNull null
            val meetingPoints = getMeetingPoints(userPoiOrmLite)
            poiDbMapper.toEntity(poiOrmLite, meetingPoints)
        }
        val result = enableMockEventIfNeeded(pois)
        return result
    }

    /**
     * Takes the booking flags from each association row rather than from the meeting point row.
     * Entries without a meeting point are skipped, so the result can be shorter than
     * userPoiMeetingPoints.
     */
    internal fun getMeetingPoints(userPoi: UserPoiOrmLite): ArrayList<MeetingPoint> {
        val meetingPoints = ArrayList<MeetingPoint>()
        for (userPoiMeetingPoint in userPoi.userPoiMeetingPoints) {
            // Transport information counts as needed for ordering now only when immediate booking
            // is also allowed: bookingAllowedImm false with transportInfoNeededImm true gives
            // false.
            val isTransportInformationNeededToOrderNow =
                userPoiMeetingPoint.bookingAllowedImm && userPoiMeetingPoint.transportInfoNeededImm
            // The same rule applies to later orders, using the advance flags.
            val isTransportInformationNeededToOrderLater =
                userPoiMeetingPoint.bookingAllowedAdv && userPoiMeetingPoint.transportInfoNeededAdv
            val meetingPointOrmLite = userPoiMeetingPoint.meetingPoint
            val meetingPoint = meetingPointOrmLite?.let {
                meetingPointDbMapper.toEntity(
                    it,
                    userPoiMeetingPoint.bookingAllowedImm,
                    userPoiMeetingPoint.bookingAllowedAdv,
                    isTransportInformationNeededToOrderNow,
                    isTransportInformationNeededToOrderLater
                )
            }

            meetingPoint?.run { meetingPoints.add(meetingPoint) }
        }
        return meetingPoints
    }

    /**
     * Creates one user–POI association per given POI and hands them all to syncItems in a single
     * call. When syncItems returns false, this throws ApiException for UserPoiOrmLite; an empty
     * list is still passed on.
     */
    fun saveUserPois(
        user: UserOrmLite,
        pois: ArrayList<PoiOrmLite>
    ) {
        val userPoiOrmLites = pois.map { poi ->
            UserPoiOrmLite(user, poi)
        }

        if (!userPoiAssociationDao.syncItems(userPoiOrmLites, false)) {
            throw ApiException.forEntity(
                UserPoiOrmLite::class.java,
                null
            )
        }
    }

    /**
     * Collects the meeting-point association rows for all ORM POIs into one list and syncs them in
     * one call. Each ORM POI is matched to a model Poi by id; a POI with no match, or with no
     * meeting points, adds no rows.
     */
    fun saveUserPoiMeetingPoints(
        pois: List<Poi>,
        poiOrmLites: ArrayList<PoiOrmLite>,
        user: UserOrmLite
    ) {
        val userPoiMeetingPoints: ArrayList<UserPoiMeetingPointOrmLite> = arrayListOf()

        poiOrmLites.forEach { poiOrm ->
            val userPoiOrm = UserPoiOrmLite(user, poiOrm)
            val poi: Poi? = pois.find { it.id == poiOrm.id }
            val userPoiMeetingPointOrmList =
                poi?.meetingPoints?.map { meetingPoint: MeetingPoint ->
                    userPoiMeetingPointAssociationDbMapper.toUserPoiMeetingPointOrmLite(
                        meetingPoint,
                        userPoiOrm
                    )
                } ?: emptyList()
            userPoiMeetingPoints.addAll(userPoiMeetingPointOrmList)
        }

        // A false result from syncItems throws ApiException for UserPoiMeetingPointOrmLite.
        if (!userPoiMeetingPointAssociationDao.syncItems(userPoiMeetingPoints, false))
            throw ApiException.forEntity(UserPoiMeetingPointOrmLite::class.java, null)
    }

    /**
     * Example: two stored POIs, one of type EVENT, with mocking on give five entries; if the
     * eventsPoi flag is off, all four EVENT entries are removed and one POI remains.
     */
    private suspend fun enableMockEventIfNeeded(pois: List<Poi>): List<Poi> {
        // Mocking stays off unless this debug preference is set, since it defaults to false.
        val mockBoolean =
            debugConfigurationValueHolder.preferences.getBoolean("is_poi_event_mock_enabled_debug_config", false)
        return (if (mockBoolean) {
            pois + mockEvents
        } else {
            pois
        }).let {
            // This is null when clearCities() returns null or any step in the chain is missing,
            // and the check below treats null as disabled.
            val isPoiFeatureEnabled = configurationRepository.clearCities()?.feature?.eventsPoi?.isEnabled
            // Events are removed when the debug switch, which defaults to true, is off, or when
            // the feature flag is anything other than true.
            return@let if (!debugConfigurationValueHolder.preferences.getBoolean("is_poi_event_enabled_debug_config", true) || isPoiFeatureEnabled != true) {
                // toMutableList makes a copy first, so the list passed in is not changed.
                it.toMutableList().apply { removeAll { poi -> poi.type == Poi.PoiType.EVENT } }
            } else it
        }
    }

    /**
     * Every mock entry has type EVENT, so the filter above also drops them whenever event POIs are
     * disabled.
     */
    companion object {
        // Sample event POIs added when the debug mock option is enabled
        private val mockEvents = listOf(
            Poi(
                id = "P;199;;;",
                address = AddressDetails(
                    coordinates = Coordinates(
                        latitude = 48.924602771127205,
                        longitude = 2.3602279261103356
                    )
                ),
                meetingPoints = listOf(
                    MeetingPoint(
                        id = "P;4;112",
                        label = "Outside: Pont du Canal",
                        driverComment = null,
                        pickupPoint = "Outside: Pont du Canal",
                        handledBy = MeetingPoint.HandledBy.HandledByG7,
                        isAvailableForImmediateOrder = true,
                        isAvailableForLaterOrder = true,
                        isTransportInformationNeededToOrderNow = false,
                        isTransportInformationNeededToOrderLater = true,
                        isPersonWithReducedMobilityCompliant = true
                    )
                ),
                labelToDisplay = "Stade de France",
                label = null,
                type = Poi.PoiType.EVENT,
                isDeletable = false
            ),
            Poi(
                id = "P;200;;;",
                address = AddressDetails(
                    coordinates = Coordinates(
                        latitude = 48.89943086572505,
                        longitude = 2.3603744157371542
                    )
                ),
                meetingPoints = listOf(
                    MeetingPoint(
                        id = "P;4;113",
                        label = "Outside: Mimex Auto Export",
                        driverComment = null,
                        pickupPoint = "Outside: Mimex Auto Export",
                        handledBy = MeetingPoint.HandledBy.HandledByG7,
                        isAvailableForImmediateOrder = true,
                        isAvailableForLaterOrder = true,
                        isTransportInformationNeededToOrderNow = false,
                        isTransportInformationNeededToOrderLater = true,
                        isPersonWithReducedMobilityCompliant = true
                    )
                ),
                labelToDisplay = "Adidas Arena La Chapelle",
                label = null,
                type = Poi.PoiType.EVENT,
                isDeletable = false
            ),
            Poi(
                id = "P;201;;;",
                address = AddressDetails(
                    coordinates = Coordinates(
                        latitude = 48.89571811563364,
                        longitude = 2.229534844122385
                    )
                ),
                meetingPoints = listOf(
                    MeetingPoint(
                        id = "P;4;114",
                        label = "Outside: Centre de Vaccination COVID-19-Equipe Mobile Cd",
                        driverComment = null,
                        pickupPoint = "Outside: Centre de Vaccination COVID-19-Equipe Mobile Cd",
                        handledBy = MeetingPoint.HandledBy.HandledByG7,
                        isAvailableForImmediateOrder = true,
                        isAvailableForLaterOrder = true,
                        isTransportInformationNeededToOrderNow = false,
                        isTransportInformationNeededToOrderLater = true,
                        isPersonWithReducedMobilityCompliant = true
                    )
                ),
                labelToDisplay = "Paris La Défense Arena",
                label = null,
                type = Poi.PoiType.EVENT,
                isDeletable = false
            )
        )
    }
}
