package fr.quarevan.app.ui.module.booking.bookings

import android.app.Application
import android.content.Intent
import android.webkit.WebView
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
import app.home.BookingsDirection
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.fragment.NavHostFragment

/** The demo account's ride history, upcoming bookings and ride rating, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BookingsTest {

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

    /** A ride of the demo account from the Hôtel de Ville, booked [minutesAgo] ago (or for [pickupInHours] ahead), given to [taxi]. */
    private fun ride(minutesAgo: Long = 1, pickupInHours: Long? = null, cancelled: Boolean = false, taxi: String = "1042"): String =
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
                createdAt = now.minus(Duration.ofMinutes(minutesAgo)); this.taxi = state.taxi(taxi)
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
                if (cancelled) cancelledAt = createdAt.plusSeconds(60)
            }
            id
        }

    /** Signs in as the demo account from the start and waits for the screen home leads to. */
    private fun signIn(until: Int): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.launch()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == until }
        return scenario
    }

    /**
     * The history, opened from home as the account menu's history line opens it (BookingsDirection),
     * once home has offered the finished ride for rating in a dialog that the history closes.
     */
    private fun openHistory(): ActivityScenario<NavigationActivity> =
        signIn(R.id.bookingRatableDialog).also { scenario ->
            scenario.onActivity {
                StartHost.navController(it).navigate(BookingsDirection(BookingsArgs(BookingsMode.History)))
            }
        }

    /** Two rides under way: home sends the user to the upcoming bookings once signed in. */
    private fun openUpcoming(): Pair<String, String> {
        val rides = ride(minutesAgo = 2) to ride(minutesAgo = 1, taxi = "1187")
        signIn(R.id.bookingsFragment)
        waitForText("Taxi en route")
        return rides
    }

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHistoryListsTheFinishedAndCancelledRidesAndOffersToRateTheFinishedOne() {
        ride(minutesAgo = 180)
        ride(minutesAgo = 120, cancelled = true)
        openHistory()
        waitForText("Terminée")
        compose.onNodeWithText("Annulée").assertExists()
        // Only the finished ride has a rating link.
        assertEquals(1, compose.onAllNodesWithText("Noter la course").fetchSemanticsNodes().size)
    }

    /** The bookings the history lists so far. */
    private fun listed(scenario: ActivityScenario<NavigationActivity>): Int {
        var count = 0
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val state = (host.childFragmentManager.primaryNavigationFragment as BookingsFragment).viewModel.uiState.value
            count = (state as? Booking.AddressListItem)?.listItem?.size ?: 0
        }
        return count
    }

    @Test
    fun theHistoryReadsItsNextPageOnAskingForMoreAndStopsAtItsEnd() {
        repeat(12) { ride(minutesAgo = 600L - 30 * it) }
        val scenario = openHistory()
        StartHost.idleUntil { listed(scenario) == 10 }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Voir plus"))
        compose.onNodeWithText("Voir plus").performClick()
        StartHost.idleUntil { listed(scenario) == 12 }
        // The short page was the last: asking again reads nothing more.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Voir plus"))
        compose.onNodeWithText("Voir plus").performClick()
        StartHost.idle()
        assertEquals(12, listed(scenario))
    }

    @Test
    fun aFinishedRideIsRatedOnItsRatingPageWhichClosesOnceTheRatingIsSent() {
        val id = ride(minutesAgo = 180)
        val scenario = openHistory()
        waitForText("Terminée")
        compose.onNodeWithText("Noter la course").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.rateBookingFragment }
        scenario.onActivity { activity ->
            val webView = activity.findViewById<WebView>(R.id.rate_booking_web_view)
            assertEquals("${backend.origin()}/rating/K$id", shadowOf(webView).lastLoadedUrl)
            // The page tells the rating was sent.
            shadowOf(webView).webViewClient.onPageFinished(webView, "${backend.origin()}/evaluation?success=1")
        }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingsFragment }
    }

    @Test
    fun homeLeadsToTheUpcomingBookingsWhereOneIsCancelledOnceTheUserConfirms() {
        val (first, second) = openUpcoming()
        compose.onAllNodesWithText("Annuler la commande")[0].performClick()
        StartHost.idle()
        // A taxi is on its way: the confirmation warns of the fee.
        compose.onNodeWithText("Des frais d'annulation peuvent s'appliquer.").assertExists()
        // Nothing is sent before the confirmation.
        assertNull(backend.state().bookings[first]!!.cancelledAt)
        compose.onNodeWithText("Confirmer").performClick()
        StartHost.idleUntil { backend.state().bookings[first]!!.cancelledAt != null }
        StartHost.idleUntil { compose.onAllNodesWithText("Annuler la commande").fetchSemanticsNodes().size == 1 }
        assertNull(backend.state().bookings[second]!!.cancelledAt)
    }

    @Test
    fun theCompanyIsCalledAtOnceAndTheDriverAfterAConfirmation() {
        openUpcoming()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.onAllNodesWithText("Appeler l'assistance")[0].performClick()
        StartHost.idle()
        // The number the booking gives to call (its phoneClickToCall).
        assertEquals(Intent.ACTION_DIAL to "tel:+33145000000", app.nextStartedActivity.let { it.action to it.dataString })
        compose.onAllNodesWithText("Appeler le chauffeur")[0].performClick()
        StartHost.idle()
        assertNull(app.nextStartedActivity)
        compose.onNodeWithText("Confirmer").performClick()
        StartHost.idle()
        val driverPhone = backend.state().taxi("1042").driverPhone
        assertEquals(Intent.ACTION_DIAL to "tel:$driverPhone", app.nextStartedActivity.let { it.action to it.dataString })
    }

    /** "Modifier" on a later ride of the upcoming bookings opens its edition. */
    @Test
    fun modifyOnALaterRideOpensItsEdition() {
        ride(pickupInHours = 5)
        val scenario = StartHost.signIn(compose)
        scenario.onActivity {
            StartHost.navController(it).navigate(BookingsDirection(BookingsArgs(BookingsMode.UpComing)))
        }
        waitForText("Modifier")
        compose.onNodeWithText("Modifier").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingEditionFragment }
    }
}
