package fr.quarevan.app.ui.module.lookonmap

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.performClick
import app.model.Destination
import org.robolectric.shadows.ShadowChoreographer
import app.ui.context.getComponent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Places

/** Look on the map, from the address search that home's drop-off card opens, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class LookOnMapTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun thePlaceUnderThePointerBecomesTheDropOff() {
        // The ride is priced for its pick-up first: a drop-off change prices it again.
        val scenario = StartHost.signInWithAPricedRide(compose)
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()

        scenario.onActivity { it.findViewById<View>(R.id.drop_off_address_card).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        scenario.onActivity { it.findViewById<View>(R.id.look_on_map_button).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.lookOnMapFragment }

        // The user drags the map until the pointer stands on the Bastille.
        val bastille = Places.byId("place-bastille-5")
        lateinit var screen: View
        scenario.onActivity { activity ->
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            screen = navHost.childFragmentManager.fragments.first { it is LookOnMapFragment }.requireView()
        }
        var map: GoogleMap? = null
        StartHost.idleUntil {
            screen.findViewById<MapView>(R.id.map).getMapAsync { map = it }
            map != null
        }
        scenario.onActivity { map!!.moveByGesture(CameraUpdateFactory.newLatLngZoom(LatLng(bastille.lat(), bastille.lon()), 17f)) }
        val label = "5 place de la Bastille, 75011 Paris, France"
        StartHost.idleUntil { screen.findViewById<TextView>(R.id.address).text.toString() == label }

        // Back on home, its map replays the route's animation for ever: frames run only when the
        // clock is moved on by hand from here on.
        ShadowChoreographer.setPaused(true)
        scenario.onActivity { screen.findViewById<View>(R.id.validate_button).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        StartHost.idleUntil { (component.orderRepository.bookingStore().dropOffAddress as? Destination.OnAddress)?.address?.label == label }
    }
}
