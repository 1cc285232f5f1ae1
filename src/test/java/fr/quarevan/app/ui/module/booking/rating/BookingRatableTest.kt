package fr.quarevan.app.ui.module.booking.rating

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.rating.BookingRatableResult
import base.NAVIGATION_RESULT_KEY
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/** Home offers the last finished ride for rating; its page opens outside and the result comes back, which asks the store for a review. */
@RunWith(RobolectricTestRunner::class)
class BookingRatableTest {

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

    /** A ride of the demo account from the Hôtel de Ville, finished long ago, not rated. */
    private fun finishedRide(): String = synchronized(backend.state()) {
        val state = backend.state()
        val id = "B${state.bookings.size + 1}"
        state.bookings[id] = BackendState.Booking().apply {
            this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
            quote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
            }
            passengerName = "Camille Martin"; ratingKey = "K$id"
            createdAt = now.minus(Duration.ofMinutes(180)); taxi = state.taxi("1042")
            taxiStartLat = 48.8700; taxiStartLon = 2.3522
        }
        id
    }

    @Test
    fun theLastFinishedRideIsOfferedForRatingAndItsResultHandedBack() {
        val id = finishedRide()
        // No store answers here; the review library's own fake manager stands in for it.
        val reviews = fakeStoreReviews()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingRatableDialog }
        StartHost.idleUntil { compose.onAllNodesWithText("Noter la course").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Noter la course").performClick()
        StartHost.idle()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_VIEW, started.intent.action)
            assertEquals(backend.state().baseUrl + "rating/K$id", started.intent.dataString)
            // The rating page is left: the dialog closes and home gets the rated booking.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }
        // Home takes the rated booking once and asks the store for its review sheet.
        StartHost.idleUntil { reviews.size == 1 }
        scenario.onActivity { activity ->
            val home = StartHost.navController(activity).currentBackStackEntry!!
            assertEquals(null, home.savedStateHandle.get<BookingRatableResult>(NAVIGATION_RESULT_KEY))
        }
    }

    @Test
    fun laterClearsTheOfferedRideAndReadsItAgain() {
        val id = finishedRide()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { compose.onAllNodesWithText("Noter la course").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Gare du Nord", substring = true).fetchSemanticsNodes().size)
        // The ride's start changed on the server: "later" drops the booking shown and reads it again.
        synchronized(backend.state()) {
            backend.state().bookings[id]!!.quote.originPlace = Places.byId("place-gare-du-nord")
        }
        // Home's order launcher has a "Plus tard" too: this one stands beside the dialog's "Noter la course".
        compose.onNode(hasText("Plus tard") and hasAnySibling(hasText("Noter la course"))).performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Gare du Nord", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(R.id.bookingRatableDialog, StartHost.destination(scenario))
    }

    /** Puts the review library's fake manager in the graph's review launcher; the list gets each review sheet launched. */
    private fun fakeStoreReviews(): MutableList<ReviewInfo> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = app.getComponent()
        val launcher = (graph.javaClass.getDeclaredField("reviewLauncher\$delegate").apply { isAccessible = true }.get(graph) as Lazy<*>).value!!
        val fake = FakeReviewManager(app)
        val launched = mutableListOf<ReviewInfo>()
        val manager = object : ReviewManager {
            override fun requestReviewFlow(): Task<ReviewInfo> = fake.requestReviewFlow()
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
                fake.launchReviewFlow(activity, info).also { launched += info }
        }
        launcher.javaClass.getDeclaredField("manager").apply { isAccessible = true }.set(launcher, manager)
        return launched
    }

    @Test
    fun theRideStartIsSavedAsAFavouriteFromTheRatingOffer() {
        finishedRide()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { compose.onAllNodesWithText("Ajouter aux favoris").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Ajouter aux favoris")[0].performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.alriVioFragment }
        scenario.onActivity { activity ->
            val args = StartHost.navController(activity).currentBackStackEntry!!.arguments!!
                .getParcelable<fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs>("args")!!
            assertEquals(app.model.AddressType.FAVORITE, args.userAddressType)
            assertEquals(true, args.bookingAddress!!.label!!.isNotEmpty())
        }
    }
}
