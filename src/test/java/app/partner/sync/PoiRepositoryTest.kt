package app.partner.sync

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.config.Configuration2
import app.crash.CrashHelper
import app.db.DatabaseMigration
import app.debug.DebugValuesHolder
import app.log.RecordingLogger
import app.model.AddressDetails
import app.model.Coordinates
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.service.CityService
import dao.MeetingPointDao
import dao.PoiDao
import dao.UserDao
import dao.UserPoiDao
import dao.UserPoiMeetingPointDao
import data.db.mapper.MeetingPointDbMapper
import data.db.mapper.PoiDbMapper
import data.db.mapper.PoiTypeDbMapper
import data.db.mapper.UserPoiMeetingPointDbMapper
import fr.quarevan.app.data.db.model.MeetingPointOrmLite
import fr.quarevan.app.data.db.model.PoiOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's POIs and their meeting points, linked to the user in the legacy ORMLite database. */
@RunWith(RobolectricTestRunner::class)
class PoiRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = RecordingLogger()
    private val helper = DatabaseMigration(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val poiDbMapper = PoiDbMapper(PoiTypeDbMapper())
    private val userDao = UserDao(logger, UserOrmLite::class.java, helper)
    private val poiDao = PoiDao(logger, PoiOrmLite::class.java, helper)
    private val meetingPointDao = MeetingPointDao(logger, MeetingPointOrmLite::class.java, helper)

    /** The configuration is not loaded: the city's event POI feature reads as off. */
    private val noConfiguration = object : CityService {
        override fun cityFlowProvider(): StateFlow<Boolean> = MutableStateFlow(false)
        override fun cityFlow(): StateFlow<Configuration2?> = MutableStateFlow(null)
        override suspend fun clearCities(): Configuration2? = null
        override suspend fun loadCities() = Unit
        override suspend fun refreshCities(): Configuration2 = error("no configuration")
        override fun cityRepository(): StateFlow<*> = MutableStateFlow(null)
    }

    private val repository = PoiRepository(
        userDao, poiDao, meetingPointDao,
        UserPoiDao(logger, UserPoiOrmLite::class.java, helper),
        UserPoiMeetingPointDao(logger, UserPoiMeetingPointOrmLite::class.java, helper),
        noConfiguration, poiDbMapper, MeetingPointDbMapper(), UserPoiMeetingPointDbMapper(), logger, CrashHelper(logger),
        DebugValuesHolder(
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("debug") },
            context.getSharedPreferences("debug", Context.MODE_PRIVATE),
            logger,
        ),
    )

    @After
    fun tearDown() {
        helper.close()
        scope.cancel()
    }

    private fun meetingPoint(id: String, immediate: Boolean) = MeetingPoint(
        id = id, label = "Terminal 2E", driverComment = "Porte 10", pickupPoint = "Niveau Arrivées",
        handledBy = MeetingPoint.HandledBy.HandledByG7,
        isAvailableForImmediateOrder = immediate, isAvailableForLaterOrder = true,
        isTransportInformationNeededToOrderNow = true, isTransportInformationNeededToOrderLater = true,
        isPersonWithReducedMobilityCompliant = true,
    )

    private fun poi(id: String, type: Poi.PoiType, meetingPoints: List<MeetingPoint>) = Poi(
        id = id, address = AddressDetails(Coordinates(49.0097, 2.5479)), meetingPoints = meetingPoints,
        labelToDisplay = "Aéroport CDG", label = "Aéroports", type = type, isDeletable = false,
    )

    @Test
    fun theUsersPoisAreReadBackWithTheirMeetingPointsAndEventsNeedTheCityFeature() = runBlocking {
        val user = UserOrmLite("42").also { userDao.save(it) }
        val cdg = poi("A;CDG", Poi.PoiType.AIRPORT, listOf(meetingPoint("M1", immediate = true), meetingPoint("M2", immediate = false)))
        val concert = poi("E;STADE", Poi.PoiType.EVENT, emptyList())
        val pois = listOf(cdg, concert)
        val poiRows = ArrayList(pois.map { poiDbMapper.toOrmLite(it).also { row -> poiDao.save(row) } })
        cdg.meetingPoints.forEach { meetingPointDao.save(MeetingPointDbMapper.toMeetingPointOrmLite(it)) }
        repository.saveUserPois(user, poiRows)
        repository.saveUserPoiMeetingPoints(pois, poiRows, user)

        val read = repository.getPoisForUser(User("42", null))

        // Transport information counts as needed to order now only where ordering now is allowed.
        val expected = cdg.copy(meetingPoints = listOf(meetingPoint("M1", true), meetingPoint("M2", false).copy(isTransportInformationNeededToOrderNow = false)))
        assertEquals(listOf(expected), read.map { it.copy(meetingPoints = it.meetingPoints.sortedBy { mp -> mp.id }) })
        assertEquals("A;CDG", repository.findPoiById("A;CDG", User("42", null))?.id)
        assertNull(repository.findPoiById("E;STADE", User("42", null)))
    }
}
