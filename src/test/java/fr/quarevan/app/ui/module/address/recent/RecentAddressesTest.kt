package fr.quarevan.app.ui.module.address.recent

import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.Places
import java.time.Duration
import java.time.Instant

/** From a new favourite, the recent addresses list the last rides' addresses; one picked fills the address. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.address.recent"]) // its own sandbox, as the saved-address screen's
class RecentAddressesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPastRideAddressBecomesTheNewFavouriteAddress() {
        val backend = StartHost.startBackend()
        // A ride of the demo account from the town hall, three days ago, cancelled: it is in the history.
        synchronized(backend.state()) {
            val state = backend.state()
            val created = Instant.now().minus(Duration.ofDays(3))
            state.bookings["B900"] = BackendState.Booking().apply {
                id = "B900"; reference = "RB900"; tpkId = "TB900"; tokenCourse = "course-B900"; accountId = "100001"
                quote = BackendState.Quote().apply {
                    accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                    originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                }
                passengerName = "Camille Martin"; ratingKey = "KB900"; createdAt = created; cancelledAt = created.plusSeconds(60)
            }
        }
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { shows("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shows("Mon profil") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Adresses favorites", substring = true))
        compose.onNodeWithText("Adresses favorites", substring = true).performClick()
        StartHost.idleUntil {
            var found = false
            scenario.onActivity {
                val list = it.findViewById<RecyclerView>(R.id.address_list) ?: return@onActivity
                list.measure(0, 0)
                list.layout(0, 0, 1080, 4000)
                val row = (0 until list.childCount).map { i -> list.getChildAt(i) }
                    .firstOrNull { row ->
                        listOf(R.id.tvTrip, R.id.tvDate).any { id -> row.findViewById<TextView>(id)?.text?.toString() == "Ajouter une adresse favorite" }
                    }
                if (row != null) {
                    row.performClick()
                    found = true
                }
            }
            found
        }
        StartHost.idleUntil { shows("Nouvelle adresse") }

        compose.onNodeWithText("Adresses récentes").performScrollTo().performClick()
        StartHost.idleUntil { shows("place de l'Hôtel de Ville") }
        compose.onNodeWithText("place de l'Hôtel de Ville", substring = true).performClick()

        // Back on the new favourite, its address field holds the ride's address.
        StartHost.idleUntil { shows("Nouvelle adresse") }
        StartHost.idleUntil {
            compose.onAllNodes(hasSetTextAction() and hasText("place de l'Hôtel de Ville", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
