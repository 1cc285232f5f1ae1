package app.account2

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places
import java.time.Instant

/** The account menu on home, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun logInAsDemo(): ActivityScenario<NavigationActivity> {
        return StartHost.signIn(compose)
    }

    private fun idleUntilShown(text: String) =
        StartHost.idleUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** An advance ride of the demo account, two hours ahead. */
    private fun upcomingRide(backend: BackendReplacement) = synchronized(backend.state()) {
        val state = backend.state()
        val now = Instant.now()
        val rideQuote = BackendState.Quote().apply {
            accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
            originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
            pickupTime = now.atZone(BackendState.PARIS).plusHours(2)
        }
        state.bookings["B1"] = BackendState.Booking().apply {
            id = "B1"; reference = "RB1"; tpkId = "TB1"; tokenCourse = "course-B1"; accountId = "100001"
            quote = rideQuote; passengerName = "Camille Martin"; ratingKey = "KB1"
            createdAt = now.minusSeconds(60); taxi = state.taxi("1042")
            taxiStartLat = 48.8700; taxiStartLon = 2.3522
        }
    }

    @Test
    fun theMenuListsTheAreasAndItsPersonalDataLinkOpensThatScreen() {
        val backend = StartHost.startBackend()
        upcomingRide(backend)
        val scenario = logInAsDemo()
        // Home starts with the menu hidden; the header's menu button opens it.
        idleUntilShown("Menu")
        compose.onNodeWithText("Mon profil").assertIsNotDisplayed()
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNodeWithText("Mon profil").assertIsDisplayed()
        scenario.onActivity { StartHost.screenshot(it, "account-menu") }
        // The entries past the screen's height are composed once the list scrolls to them.
        // The upcoming ride is counted on its entry, once the bookings have synchronized.
        StartHost.idleUntil {
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Commandes en cours (1 commande à venir)")) }.isSuccess
        }
        for (entry in listOf("Commandes en cours", "Adresses favorites", "Historique", "Paramètres", "Aide")) {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(entry, substring = true))
        }

        compose.onNodeWithText("Données personnelles").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.personalDataFragment }
        assertEquals(R.id.personalDataFragment, StartHost.destination(scenario))
    }

    /**
     * The menu's connect entry follows the login's hailMatchOk; the demo account's is "N",
     * so scrolling the whole menu finds no entry (the subscriber's "Y" shows it: G7ConnectTest).
     */
    @Test
    fun theConnectEntryIsLeftOutWhenTheLoginDoesNotAllowConnect() {
        StartHost.startBackend()
        logInAsDemo()
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Aide"))
        val found = runCatching {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Commander le taxi devant moi"))
        }
        assertTrue(found.isFailure)
    }

    /** Opens the menu from home's header and tells whether scrolling it finds [entry]. */
    private fun menuHas(entry: String): Boolean {
        idleUntilShown("Menu")
        compose.onNodeWithText("Menu").performClick()
        idleUntilShown("Mon profil")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Aide"))
        return runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(entry)) }.isSuccess
    }

    /** The right to connect, changed on the backend, is what the next start's silent login brings, each way. */
    @Test
    fun theConnectEntryFollowsTheRightTheBackendGivesAtEachStart() {
        val backend = StartHost.startBackend()
        var scenario = logInAsDemo()
        for (allowed in listOf(true, false)) {
            synchronized(backend.state()) { backend.state().accountByLogin("demo@exemple.fr").hailMatchOk = allowed }
            scenario = StartHost.relaunch(scenario)
            assertEquals(allowed, menuHas("Commander le taxi devant moi"))
        }
    }

    /** With the music turned on by the configuration, the menu's city playlists entry opens them. */
    @Test
    fun theCityPlaylistsEntryOpensThePlaylists() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) { backend.state().musicEnabled = true }
        val scenario = logInAsDemo()
        assertTrue(menuHas("Les playlists de la ville"))
        compose.onNodeWithText("Les playlists de la ville").performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.cityPlaylistsFragment }
    }
}
