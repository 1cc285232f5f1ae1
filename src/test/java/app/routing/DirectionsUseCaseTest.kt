package app.routing

import api.BackendFixture
import app.data.api2.DirectionsApi
import app.google.GoogleRequestClient
import app.model.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Google Directions: a driving route between two points, answered by the replacement. */
@RunWith(RobolectricTestRunner::class)
class DirectionsUseCaseTest {
    @get:Rule val fixture = BackendFixture()

    private val useCase by lazy {
        DirectionsUseCase(fixture.logger, GoogleRequestClient(fixture.xmlApi<DirectionsApi>(), fixture.executor), fixture.googleServicesSettings)
    }

    private val hotelDeVille = Coordinates(48.8566, 2.3522)
    private val gareDeLyon = Coordinates(48.8443, 2.3743)

    @Test
    fun aRouteHasItsStepsTotalsAndBounds() = runBlocking {
        val route = useCase.execute(DirectionsUseCase.Request(hotelDeVille, gareDeLyon)).getOrNull()!!
        assertEquals(3, route.steps.size)
        assertEquals(hotelDeVille.latitude, route.steps.first().startLat, 1e-6)
        assertEquals(gareDeLyon.longitude, route.steps.last().endLon, 1e-6)
        assertEquals(route.distance.toDouble(), route.steps.sumOf { it.distance }.toDouble(), 2.0)
        assertTrue(route.duration > 0 && route.encodedPoly!!.isNotEmpty())
        assertEquals(48.8566, route.boundsFromServer!!.northEastLat, 1e-6)
        assertEquals(2.3522, route.boundsFromServer!!.southWestLong, 1e-6)
    }

    @Test
    fun noRouteIsAFailure() = runBlocking {
        val newYork = Coordinates(40.7128, -74.0060)
        val outcome = useCase.execute(DirectionsUseCase.Request(hotelDeVille, newYork))
        assertEquals("Route null", outcome.errorOrNull()!!.message)
    }
}
