package app.partner

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.model.Cart
import app.ui.context.getComponent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.HomeFragment
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Places

/** The address service (PlacesService) as the order reaches it from home, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class UserAddressRepositoryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun aPickUpUnderThePointerIsPreOrderedUnderItsPlaceId() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val bastille = Places.byId("place-bastille-5")
        lateinit var map: GoogleMap
        scenario.onActivity {
            val navHost = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val home = navHost.childFragmentManager.fragments.first { f -> f is HomeFragment }
            val mapFragment = home.childFragmentManager.findFragmentById(R.id.home_map_container) as HomeMapFragment
            mapFragment.requireView().findViewById<MapView>(R.id.map).getMapAsync { m -> map = m }
            map.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(bastille.lat(), bastille.lon()), 17f))
        }
        StartHost.idleUntil { map.markers.any { it.title == "5 place de la Bastille, 75011 Paris, France" } }

        compose.onNodeWithText("Maintenant").performClick()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        StartHost.idleUntil { component.orderRepository.bookingStore().fare is Cart.Fare.ResolvedFare }

        // The pointer's address is no saved address: the pre-order names it by the place id that
        // the address service found for it by geocoding.
        val quote = synchronized(backend.state()) { backend.state().quotes.values.single() }
        assertEquals(bastille.id(), quote.originText)
    }
}
