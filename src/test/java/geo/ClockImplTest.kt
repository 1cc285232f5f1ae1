package geo

import app.model.Coordinates
import org.junit.Assert.assertEquals
import org.junit.Test

/** Distances and headings between coordinates, as the taxi markers and the radar use them. */
class ClockImplTest {

    private val geo = ClockImpl()
    private val paris = Coordinates(48.8566, 2.3522)

    @Test
    fun distanceIsTheGreatCircleDistanceInMetres() {
        assertEquals(343_556f, geo.distance(paris, Coordinates(51.5074, -0.1278)), 50f)
        assertEquals(0f, geo.distance(paris, paris), 0f)
        // one degree of latitude along a meridian is about 111.2 km
        assertEquals(111_195f, geo.distance(Coordinates(0.0, 0.0), Coordinates(1.0, 0.0)), 5f)
    }

    @Test
    fun bearingRunsFromMinus180To180DegreesEastOfNorth() {
        val origin = Coordinates(0.0, 0.0)
        assertEquals(0f, geo.bearing(origin, Coordinates(1.0, 0.0)), 0.01f)
        assertEquals(90f, geo.bearing(origin, Coordinates(0.0, 1.0)), 0.01f)
        assertEquals(-90f, geo.bearing(origin, Coordinates(0.0, -1.0)), 0.01f)
        assertEquals(180f, geo.bearing(origin, Coordinates(-1.0, 0.0)), 0.01f)
    }
}
