package fr.quarevan.app.ui.module.ordertracking

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.model.LatLng
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/** To: a ride under way is tracked on the map and in the sheet from the app's start, and tracking ends with the ride. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement
    private val now: Instant = ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, BackendState.PARIS).toInstant()

    @Before
    fun start() {
        backend = StartHost.startBackend()
        backend.setClock(Clock.fixed(now, BackendState.PARIS))
    }

    @After
    fun stop() = StartHost.stop()

    /** A ride of the demo account from [origin] (the Hôtel de Ville), booked a minute ago and given to taxi 1042. */
    private fun ride(origin: String = "place-hotel-de-ville"): String = synchronized(backend.state()) {
        val state = backend.state()
        val id = "B${state.bookings.size + 1}"
        state.bookings[id] = BackendState.Booking().apply {
            this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
            quote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId(origin).also { originLat = it.lat(); originLon = it.lon() }
            }
            passengerName = "Camille Martin"; ratingKey = "K$id"
            createdAt = now.minus(Duration.ofMinutes(1)); taxi = state.taxi("1042")
            taxiStartLat = 48.8700; taxiStartLon = 2.3522
        }
        id
    }

    /** The tracking screen's map helper, once the screen shows. */
    private fun mapHelper(scenario: ActivityScenario<NavigationActivity>): TrackingMapController? {
        var helper: TrackingMapController? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            helper = (host.childFragmentManager.primaryNavigationFragment as? OrderTrackingFragment)?.mapHelper
        }
        return helper
    }

    /** Runs the screen's clock until [text] shows, and the sheet's slide ends (it slides in after a pause). */
    private fun awaitText(text: String) = StartHost.idleUntil {
        compose.mainClock.advanceTimeBy(100)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() && runCatching { compose.onNodeWithText(text).assertIsDisplayed() }.isSuccess
    }.also { compose.mainClock.advanceTimeBy(1_000) }

    private fun taxiPosition(scenario: ActivityScenario<NavigationActivity>): LatLng? =
        mapHelper(scenario)?.vehicleMarker?.position

    @Test
    fun homeOpensTheRideUnderWayWhoseTaxiComesToThePickupUntilTheRideEnds() {
        ride()
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.orderTrackingFragment }

        // The pickup and the taxi are marked on the map.
        StartHost.idleUntil { compose.waitForIdle(); taxiPosition(scenario) != null }
        val pickup = Places.byId("place-hotel-de-ville")
        assertEquals(LatLng(pickup.lat(), pickup.lon()), mapHelper(scenario)!!.pickupMarker!!.position)
        val first = taxiPosition(scenario)!!

        // The sheet shows the pickup and the booking's details.
        awaitText("Départ")
        compose.onNodeWithText("Départ").assertExists()
        compose.onNodeWithText("1 place de l'Hôtel de Ville", substring = true).assertExists()
        compose.onNodeWithText("Camille Martin", substring = true).assertExists()

        // Two minutes on, the next poll moves the taxi towards the pickup.
        backend.setClock(Clock.fixed(now.plus(Duration.ofMinutes(2)), BackendState.PARIS))
        StartHost.idleUntil(15_000) { taxiPosition(scenario) != first }
        assertNotEquals(first, taxiPosition(scenario))

        // Once the ride is over, tracking leaves.
        backend.setClock(Clock.fixed(now.plus(Duration.ofHours(2)), BackendState.PARIS))
        StartHost.idleUntil(15_000) { StartHost.destination(scenario) != R.id.orderTrackingFragment }
    }

    @Test
    fun duringTheRideCallsOpenTheDialerOnTheDriversAndTheAssistancesNumbersAndACancelReachesTheBackendOnceConfirmed() {
        val id = ride()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.orderTrackingFragment }
        StartHost.idleUntil { compose.waitForIdle(); taxiPosition(scenario) != null }

        // The driver's call is confirmed first, then the dialer opens on the driver's number.
        awaitText("Appeler le chauffeur")
        compose.onNodeWithText("Appeler le chauffeur").performClick()
        compose.onNodeWithText("Appeler le chauffeur ?").assertExists()
        compose.onNodeWithText("Appeler").performClick()
        StartHost.idle()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:+33600000501", intent.dataString)

        // The assistance's call goes the same way, to the number the booking gives for it.
        compose.onNodeWithText("Appeler l'assistance").performClick()
        compose.onNodeWithText("Appeler l'assistance ?").assertExists()
        compose.onNodeWithText("Appeler").performClick()
        StartHost.idle()
        val assistance = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("tel:+33145000000", assistance.dataString)

        // The cancellation is asked about; nothing reaches the backend before the answer.
        compose.onNodeWithText("Annuler la course").performClick()
        compose.onNodeWithText("Des frais d'annulation peuvent s'appliquer.").assertExists()
        assertNull(backend.state().bookings[id]!!.cancelledAt)
        compose.onNodeWithText("Oui, annuler").performClick()
        StartHost.idleUntil { backend.state().bookings[id]!!.cancelledAt != null }
        StartHost.idleUntil { StartHost.destination(scenario) != R.id.orderTrackingFragment }
    }

    @Test
    fun aCancellationTheBackendRefusesIsOfferedAgainAndTheRideGoesOn() {
        val id = ride()
        synchronized(backend.state()) { backend.state().bookings[id]!!.quote.rideMinutes = 600 }
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.orderTrackingFragment }
        awaitText("Annuler la course")
        compose.onNodeWithText("Annuler la course").performClick()
        // The passenger is aboard before the answer: the backend no longer cancels the ride.
        backend.setClock(Clock.fixed(now.plus(Duration.ofHours(1)), BackendState.PARIS))
        compose.onNodeWithText("Oui, annuler").performClick()
        awaitText("La course n'a pas pu être annulée.")
        compose.onNodeWithText("Réessayer").performClick()
        awaitText("La course n'a pas pu être annulée.")
        compose.onNodeWithText("Annuler").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("La course n'a pas pu être annulée.").fetchSemanticsNodes().isEmpty() }
        assertNull(backend.state().bookings[id]!!.cancelledAt)
        assertEquals(R.id.orderTrackingFragment, StartHost.destination(scenario))
    }

    @Test
    fun theSheetOfARideFromTheGareDeLyonOpensTheWalkingGuideToItsMeetingPoint() {
        ride("place-gare-de-lyon")
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.orderTrackingFragment }
        awaitText("Guide vers le point de rendez-vous")
        compose.onNodeWithText("Guide vers le point de rendez-vous").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.walkingGuideFragment }
        StartHost.idleUntil { compose.onAllNodesWithText("Rejoindre Gare de Lyon hall 1").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun noWalkingGuideIsOfferedWhileTheGuidesCantBeReadAndOneIsOnceTheyCan() {
        backend.state().walkingGuidesDown = true
        ride("place-gare-de-lyon")
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.orderTrackingFragment }
        awaitText("Départ")
        assertEquals(0, compose.onAllNodesWithText("Guide vers le point de rendez-vous").fetchSemanticsNodes().size)
        // The next update of the booking (the taxi has moved) reads the guides again.
        backend.state().walkingGuidesDown = false
        backend.setClock(Clock.fixed(now.plus(Duration.ofMinutes(2)), BackendState.PARIS))
        awaitText("Guide vers le point de rendez-vous")
    }
}
