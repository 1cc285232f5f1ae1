package fr.quarevan.app.ui.module.booking.detail

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.home.BookingsDirection
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A booking's detail, opened from the bookings lists, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement
    private val now: Instant = StartHost.FIXED_NOW

    @Before
    fun start() {
        backend = StartHost.startBackendAtFixedNow()
    }

    @After
    fun stop() = StartHost.stop()

    /** A ride of the demo account from the Hôtel de Ville, booked [minutesAgo] ago, given to taxi 1042. */
    private fun ride(minutesAgo: Long): String = synchronized(backend.state()) {
        val state = backend.state()
        val id = "B${state.bookings.size + 1}"
        state.bookings[id] = BackendState.Booking().apply {
            this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
            quote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
            }
            passengerName = "Camille Martin"; ratingKey = "K$id"
            createdAt = now.minus(Duration.ofMinutes(minutesAgo)); taxi = state.taxi("1042")
            taxiStartLat = 48.8700; taxiStartLon = 2.3522
        }
        id
    }

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun aFinishedRideOpensFromTheHistoryAndItsLostObjectIsDeclaredByEMail() {
        ride(minutesAgo = 180)
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { StartHost.navController(it).navigate(BookingsDirection(BookingsArgs(BookingsMode.History))) }
        waitForText("Terminée")
        compose.onNodeWithText("Terminée").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        waitForText("Camille Martin")
        // The vehicle line names the ride's service level, as the resources name it.
        compose.onNodeWithText("Véhicule : Taxi").assertExists()
        scrollTo("Objet perdu")
        compose.onNodeWithText("Objet perdu").performClick()
        StartHost.idle()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals(listOf(backend.state().lostPropertyMail), intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun anUpcomingRideIsCancelledFromItsDetailOnlyOnceTheUserConfirms() {
        // Two rides under way: home leads to the upcoming list (one alone would be tracked).
        val id = ride(minutesAgo = 2)
        val other = ride(minutesAgo = 1)
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingsFragment }
        waitForText("Taxi en route")
        compose.onAllNodesWithText("Taxi en route")[0].performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        waitForText("Supprimer")
        scrollTo("Supprimer")
        compose.onNodeWithText("Supprimer").performClick()
        StartHost.idle()
        // A taxi is on its way: the question warns of the fee, and nothing is sent before the answer.
        assertNull(backend.state().bookings[id]!!.cancelledAt)
        scenario.onActivity {
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals("Des frais d'annulation peuvent s'appliquer.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StartHost.idleUntil { backend.state().bookings[id]!!.cancelledAt != null }
        // The booking is gone: its detail gives way to the cancellation information; the other ride stays booked.
        StartHost.idleUntil {
            var shown = false
            scenario.onActivity { shown = StartHost.navController(it).currentDestination?.id == R.id.summaryFragment &&
                (it.findViewById<android.widget.LinearLayout?>(R.id.summary_content)?.childCount ?: 0) > 0 }
            shown
        }
        assertNull(backend.state().bookings[other]!!.cancelledAt)
        scenario.onActivity {
            val content = it.findViewById<android.widget.LinearLayout>(R.id.summary_content)
            val lines = (0 until content.childCount).map { i -> (content.getChildAt(i) as android.widget.TextView).text.toString() }
            assertEquals(listOf("Annuler la commande", "Votre commande va être annulée.", "OK"), lines)
            content.getChildAt(2).performClick()
        }
        // Going on leads back to the upcoming list.
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingsFragment }
    }
}
