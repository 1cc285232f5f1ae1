package fr.quarevan.app.ui.module.booking.bookings

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places
import bookingsbase.BookingsArgs as NavArgs

/** BKG-1 and BKG-2: the demo account's ride history and upcoming bookings, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BookingsTest {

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

    /** A ride of the demo account from the Hôtel de Ville, booked [minutesAgo] or [pickupInHours] ahead. */
    private fun ride(minutesAgo: Long = 1, pickupInHours: Long? = null, cancelled: Boolean = false): String =
        synchronized(backend.state()) {
            val state = backend.state()
            val id = "B${state.bookings.size + 1}"
            state.bookings[id] = BackendState.Booking().apply {
                this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
                quote = BackendState.Quote().apply {
                    accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                    originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                    pickupTime = pickupInHours?.let { now.atZone(BackendState.PARIS).plusHours(it) }
                }
                passengerName = "Camille Martin"; ratingKey = "K$id"
                createdAt = now.minus(Duration.ofMinutes(minutesAgo)); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
                if (cancelled) cancelledAt = createdAt.plusSeconds(60)
            }
            id
        }

    /** Signs in as the demo account from the start, then opens the bookings as the menu and home do. */
    private fun openBookings(mode: BookingsMode): ActivityScenario<NavigationActivity> {
        StartHost.standInForHome()
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { destination(scenario) == R.id.homeFragment }
        scenario.onActivity {
            StartHost.navController(it).navigate(R.id.action_global_bookings, NavArgs(BookingsArgs(mode)).toBundle())
        }
        return scenario
    }

    private fun destination(scenario: ActivityScenario<NavigationActivity>): Int? {
        var id: Int? = null
        scenario.onActivity { id = StartHost.navController(it).currentDestination?.id }
        return id
    }

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHistoryListsTheFinishedAndCancelledRidesAndOffersToRateTheFinishedOne() {
        ride(minutesAgo = 180)
        ride(minutesAgo = 120, cancelled = true)
        openBookings(BookingsMode.History)
        waitForText("Terminée")
        compose.onNodeWithText("Annulée").assertExists()
        // Only the finished ride has a rating link.
        assertEquals(1, compose.onAllNodesWithText("Noter la course").fetchSemanticsNodes().size)
    }

    @Test
    fun anUpcomingBookingIsCancelledOnceTheUserConfirms() {
        val id = ride(pickupInHours = 3)
        openBookings(BookingsMode.UpComing)
        waitForText("Réservée")
        compose.onNodeWithText("Annuler la commande").performClick()
        StartHost.idle()
        compose.onNodeWithText("Votre commande va être annulée.").assertExists()
        // Nothing is sent before the confirmation.
        assertNull(backend.state().bookings[id]!!.cancelledAt)
        compose.onNodeWithText("Confirmer").performClick()
        StartHost.idleUntil { backend.state().bookings[id]!!.cancelledAt != null }
        waitForText("Aucune réservation")
    }

    @Test
    fun theCompanyIsCalledFromAnUpcomingBooking() {
        ride(pickupInHours = 3)
        openBookings(BookingsMode.UpComing)
        waitForText("Réservée")
        compose.onNodeWithText("Appeler l'assistance").performClick()
        StartHost.idle()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertNotNull(intent)
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The number the booking gives to call (its phoneClickToCall).
        assertEquals("tel:+33145000000", intent.dataString)
    }
}
