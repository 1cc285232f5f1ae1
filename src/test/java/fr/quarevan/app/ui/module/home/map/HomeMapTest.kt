package fr.quarevan.app.ui.module.home.map

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.HomeFragment
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertFalse
import kotlin.math.abs
import stubs.backend.Places
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.Cart
import app.ui.context.getComponent

/** The map on home after a login with the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class HomeMapTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun mapFragment(activity: NavigationActivity): HomeMapFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = navHost.childFragmentManager.fragments.first { it is HomeFragment }
        return home.childFragmentManager.findFragmentById(R.id.home_map_container) as HomeMapFragment
    }

    /** The map that home's map screen draws on. */
    private fun homeMap(activity: NavigationActivity): GoogleMap {
        val mapFragment = mapFragment(activity)
        var map: GoogleMap? = null
        mapFragment.requireView().findViewById<MapView>(R.id.map).getMapAsync { map = it }
        return requireNotNull(map)
    }

    @Test
    fun movingTheMapSetsThePickUpUnderThePointer() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val bastille = Places.byId("place-bastille-5")
        lateinit var map: GoogleMap
        scenario.onActivity {
            map = homeMap(it)
            map.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(bastille.lat(), bastille.lon()), 17f))
        }
        // The place under the pointer, looked up through the geocoding replacement, becomes the
        // pick-up: its marker stands there and the pointer's label names it.
        val label = "5 place de la Bastille, 75011 Paris, France"
        StartHost.idleUntil { map.markers.any { it.title == label } }
        compose.onNodeWithText(label).assertExists()
    }

    @Test
    fun aFavouriteOutsideIleDeFranceIsRefusedAsPickUp() {
        val backend = StartHost.startBackend()
        // The demo account's saved home is moved to Lyon.
        synchronized(backend.state()) {
            backend.state().accountByLogin("demo@exemple.fr").addresses.first().apply {
                strNum = "10"; strName = "rue de la République"; zipCode = "69002"; city = "Lyon"
                disp = "10 rue de la République, 69002 Lyon"; lat = LYON_LAT; lon = 4.8357
            }
        }
        val scenario = StartHost.signIn(compose)
        lateinit var map: GoogleMap
        scenario.onActivity { map = homeMap(it) }
        fun favourite() = map.markers.firstOrNull { abs(it.position.latitude - LYON_LAT) < 1e-6 }
        StartHost.idleUntil { favourite() != null }
        // A tap on the favourite asks for it as the pick-up: the backend's address check refuses it.
        scenario.onActivity { map.click(requireNotNull(favourite())) }
        StartHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Le départ doit se situer en Île-de-France." }
        assertFalse(map.markers.any { it.title?.contains("Lyon") == true })
    }

    /** A tap on the saved home's marker makes it the pick-up, priced for the cart's start. */
    @Test
    fun aFavouriteTappedOnTheMapBecomesThePickUp() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        lateinit var map: GoogleMap
        scenario.onActivity { map = homeMap(it) }
        fun favourite() = map.markers.firstOrNull { it.tag is MapMarker.Favorite }
        StartHost.idleUntil { favourite() != null }
        scenario.onActivity { map.click(requireNotNull(favourite())) }
        val cart = ApplicationProvider.getApplicationContext<Application>().getComponent().orderRepository
        StartHost.idleUntil {
            abs((cart.bookingStore().pickUpAddress?.location?.latitude ?: 0.0) - 48.8556) < 1e-4 &&
                cart.bookingStore().fare is Cart.Fare.ResolvedFare
        }
    }

    /** With a ride priced, the map asks for the taxis around its visible region; the pointer shows the shortest time for one to come. */
    @Test
    fun thePointerShowsTheShortestTimeOfTheTaxisAround() {
        val scenario = StartHost.signInWithAPricedRide(compose)
        scenario.onActivity { homeMap(it).moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(48.8556, 2.3580), 15f)) }
        // The shortest time of the taxis the backend places around, as the map's view model reckons it.
        var eta: java.time.Duration? = null
        StartHost.idleUntil {
            scenario.onActivity { eta = mapFragment(it).mapPointerIndicatorViewModel.state.value?.eta }
            eta != null
        }
        compose.onNodeWithText("${eta!!.toMinutes()} min").assertExists()
    }

    /** With the pointer on a Paris address, the map shows the taxis the backend places around it. */
    @Test
    fun theMapShowsTheTaxisAroundThePickUp() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        val rivoli = Places.byId("place-rivoli-10")
        lateinit var map: GoogleMap
        scenario.onActivity {
            map = homeMap(it)
            map.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(rivoli.lat(), rivoli.lon()), 16f))
        }
        // The pointer's address becomes the pick-up; the map asks for the taxis of the region it shows next.
        StartHost.idleUntil { map.markers.any { it.title?.startsWith("10 rue de Rivoli") == true } }
        scenario.onActivity { map.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(rivoli.lat(), rivoli.lon()), 15f)) }
        StartHost.idleUntil { map.markers.any { it.tag is MapMarker.Taxi && it.isVisible } }
    }

    /** A Paris pick-up brings the city's airports and stations on the map, and the events within the radius. */
    @Test
    fun aParisPickUpShowsTheCityPoisAndTheNearbyEvents() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        lateinit var map: GoogleMap
        scenario.onActivity { map = homeMap(it) }
        fun poisAt(id: String) = Places.byId(id).let { p ->
            map.markers.any { it.tag is MapMarker.Poi && abs(it.position.latitude - p.lat()) < 1e-6 }
        }
        // Before any pick-up, the favourite shows alone.
        StartHost.idleUntil { map.markers.any { it.tag is MapMarker.Favorite } }
        assertFalse(map.markers.any { it.tag is MapMarker.Poi })
        val bastille = Places.byId("place-bastille-5")
        scenario.onActivity { map.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(bastille.lat(), bastille.lon()), 15f)) }
        StartHost.idleUntil { poisAt("place-cdg-2e") && poisAt("place-gare-du-nord") && poisAt("place-arena-bercy") }
    }

    private companion object {
        const val LYON_LAT = 45.7640
    }

    @Test
    fun theMyLocationLayerIsOnWhilePuttingTheOrderTogetherAndOffOnTheRecap() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        lateinit var map: GoogleMap
        scenario.onActivity { map = homeMap(it) }
        // Location is granted by the launcher, and the pre-order step shows the user's position.
        StartHost.idleUntil { map.isMyLocationEnabled }
        StartHost.pickUpTheSavedHome()
        compose.onNodeWithText("Maintenant").performClick()
        // The recap shows only the order's addresses: each step the orchestrator publishes sets the layer again.
        StartHost.idleUntil { !map.isMyLocationEnabled }
    }
}
