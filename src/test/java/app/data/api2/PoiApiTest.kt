package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * POIs and their meeting points, through the API and its entities: the app's PoiRepository and
 * MeetingPointFactory are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class PoiApiTest {
    @get:Rule val fixture = BackendFixture()

    private val api by lazy { fixture.xmlApi<PoiApi>() }
    private val user by lazy { fixture.demoUser() }
    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

    @Test
    fun poisComeWithTheirMeetingPointsAndByType() {
        val pois = call(api.getPois(BasicAuth.of(user), user.appKey, user.accountId)).pois
        val gare = pois.first { it.id == "place-gare-de-lyon" }
        assertEquals("G", gare.poiType)
        assertTrue(gare.mps!!.mps.all { it.complementNeededImm == "Y" })

        val airports = call(api.getPoiList(BasicAuth.of(user), user.appKey, user.accountId, "A", "Y")).types.single()
        assertEquals("A", airports.id)
        val meetingPoint = airports.pois.first().mps.mps.first()
        assertEquals(listOf("immediate", "advance"), meetingPoint.allowedBookings!!.allowedBookings.map { it.bookingType })
    }

    @Test
    fun anUnknownLoginIsAnInvalidUser() {
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            call(api.getPois(BasicAuth.encode("inconnu@exemple.fr", "x"), user.appKey, user.accountId))
        }
    }
}
