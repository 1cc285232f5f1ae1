package fr.quarevan.app.ui.module.walkingguide

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.home.BookingsDirection
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.booking.bookings.BookingsArgs
import fr.quarevan.app.ui.module.booking.bookings.BookingsMode
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places

/** The walking guide to the meeting point of a ride from a station, from its booking detail. */
@RunWith(RobolectricTestRunner::class)
class WalkingGuideTest {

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

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theDetailOfARideFromTheGareDeLyonOpensTheGuideToItsMeetingPointWithItsSteps() {
        synchronized(backend.state()) {
            val state = backend.state()
            state.bookings["B1"] = BackendState.Booking().apply {
                id = "B1"; reference = "RB1"; tpkId = "TB1"; tokenCourse = "course-B1"; accountId = "100001"
                quote = BackendState.Quote().apply {
                    accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                    originPlace = Places.byId("place-gare-de-lyon").also { originLat = it.lat(); originLon = it.lon() }
                }
                passengerName = "Camille Martin"; ratingKey = "KB1"
                createdAt = now.minus(Duration.ofMinutes(180)); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
        }
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { StartHost.navController(it).navigate(BookingsDirection(BookingsArgs(BookingsMode.History))) }
        waitForText("Terminée")
        compose.onNodeWithText("Terminée").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.bookingDetailFragment }
        waitForText("Camille Martin")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Guide vers le point de rendez-vous"))
        compose.onNodeWithText("Guide vers le point de rendez-vous").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.walkingGuideFragment }

        // The guide of the Gare de Lyon's meeting point, and its three steps, the last one the meeting point.
        waitForText("Rejoindre Gare de Lyon hall 1")
        compose.onNodeWithText("Votre chauffeur vous attend : Hall 1, station de taxis.").assertExists()
        compose.onNodeWithText("1. Sortez du hall").assertExists()
        compose.onNodeWithText("3. Point de rendez-vous").assertExists()
        compose.onNodeWithText("Hall 1, station de taxis").assertExists()
    }
}
