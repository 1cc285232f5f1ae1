package app.account

import api.BackendFixture
import app.injection3.GeoApiContextFactory
import app.model.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reverse geocoding of a map position, sent where the Google services settings say. */
@RunWith(RobolectricTestRunner::class)
class SourceLoaderTest {
    @get:Rule val fixture = BackendFixture()

    @Test
    fun theNearestPlaceIsTheAddressAtTheAskedPosition() = runBlocking {
        val loader = SourceLoader(GeoApiContextFactory(fixture.googleServicesSettings).get())
        val position = Coordinates(48.85661, 2.35221)
        val address = loader.route(position)!!
        assertEquals("1 place de l'Hôtel de Ville", address.line1)
        assertEquals("Paris", address.city)
        assertEquals("FR", address.district)
        assertEquals(position, address.coordinates)
    }
}
