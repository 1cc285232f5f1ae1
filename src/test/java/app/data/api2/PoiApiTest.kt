package app.data.api2

import api.BackendFixture
import api.BasicAuth
import app.account.PoiRepository
import app.address.AddressSanitizer
import app.data.mapper.MeetingPointFactory
import app.data.mapper.PoiTypeMapper
import app.data.mapper.TwsBooleanHolder
import app.error.ApiErrors
import app.model.MeetingPoint
import app.model.Poi
import app.model.User
import app.tws.TwsBooleanMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * POIs and their meeting points, through the app's account.PoiRepository against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class PoiApiTest {
    @get:Rule val fixture = BackendFixture()

    private val user by lazy { fixture.demoUser() }
    private val repository by lazy {
        val booleans = TwsBooleanMapper()
        PoiRepository(
            fixture.xmlApi<PoiApi>(),
            fixture.executor,
            BasicAuth,
            MeetingPointFactory(AddressSanitizer(), TwsBooleanHolder(booleans), PoiTypeMapper()),
            PoiTypeMapper(),
            booleans,
        )
    }

    @Test
    fun poisComeWithTheirMeetingPointsAndByType() {
        val pois = runBlocking { repository.fetchPois(user) }
        val gare = pois.first { it.id == "place-gare-de-lyon" }
        assertEquals(Poi.PoiType.TRAIN_STATION, gare.type)
        assertTrue(gare.isDeletable)
        assertTrue(gare.meetingPoints.isNotEmpty())
        assertTrue(gare.meetingPoints.all { it.isTransportInformationNeededToOrderNow })
        assertTrue(gare.meetingPoints.all { it.handledBy is MeetingPoint.HandledBy.Partner })

        val grouped = runBlocking { repository.fetchPoisSafely(user) }
        val airport = grouped.first { it.type == Poi.PoiType.AIRPORT }
        assertFalse(airport.isDeletable)
        assertEquals(airport.id, airport.label)
        val meetingPoint = airport.meetingPoints.first()
        assertTrue(meetingPoint.isAvailableForImmediateOrder)
        assertTrue(meetingPoint.isAvailableForLaterOrder)
        assertEquals(MeetingPoint.HandledBy.HandledByG7, meetingPoint.handledBy)
    }

    @Test
    fun anUnknownLoginIsAnInvalidUser() {
        val stranger = User(user.accountId, null).apply {
            login = "inconnu@exemple.fr"
            password = "x"
            accountId = user.accountId
            appKey = user.appKey
        }
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.fetchPois(stranger) }
        }
    }
}
