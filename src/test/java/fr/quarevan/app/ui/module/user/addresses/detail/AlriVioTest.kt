package fr.quarevan.app.ui.module.user.addresses.detail

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import fr.quarevan.app.R
import fr.quarevan.app.ui.NavigationActivity
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A saved address opened from the favourite addresses, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.addresses.detail"]) // its own sandbox, as the favourite addresses'
class AlriVioTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The favourite addresses' row titles, in order, once the list shows. */
    private fun rows(scenario: ActivityScenario<NavigationActivity>): List<String> {
        var titles = emptyList<String>()
        scenario.onActivity {
            val list = it.findViewById<RecyclerView>(R.id.address_list) ?: return@onActivity
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            titles = (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
        }
        return titles
    }

    /** A row's title and subtitle (an add row has only a subtitle). */
    private fun texts(row: android.view.View) =
        listOf(R.id.tvTrip, R.id.tvDate).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }

    /** Taps the list's row titled [title] and waits for the saved-address screen titled [screenTitle]. */
    private fun open(scenario: ActivityScenario<NavigationActivity>, title: String, screenTitle: String) {
        StartHost.idleUntil { title in rows(scenario) }
        scenario.onActivity {
            val list = it.findViewById<RecyclerView>(R.id.address_list)
            (0 until list.childCount).map { i -> list.getChildAt(i) }
                .first { row -> title in texts(row) }
                .performClick()
        }
        StartHost.idleUntil { shows(screenTitle) }
    }

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun aNewFavouriteIsSavedWithItsNameThenEditedAndDeleted() {
        val backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { shows("Menu") }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { shows("Mon profil") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Adresses favorites", substring = true))
        compose.onNodeWithText("Adresses favorites", substring = true).performClick()
        val demo = backend.state().accounts.getValue("demo@exemple.fr")

        // A new favourite: its address from the search, then refused until it has a name.
        open(scenario, "Ajouter une adresse favorite", "Nouvelle adresse")
        field("Adresse").performTextInput("bastille")
        // The search waits for the typing to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val bastille = "5 place de la Bastille, 75011 Paris, France"
        StartHost.idleUntil { shows(bastille) }
        compose.onNodeWithText(bastille).performClick()
        StartHost.idleUntil { compose.onAllNodesWithText(bastille).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Enregistrer").performScrollTo().performClick()
        compose.waitUntil(20_000) { shows("Donnez un nom à cette adresse") }
        assertEquals(1, demo.addresses.size)

        field("Nom").performTextInput("Chez Léa")
        compose.onNodeWithText("Enregistrer").performScrollTo().performClick()
        StartHost.idleUntil { demo.addresses.size == 2 }
        val added = demo.addresses.last()
        assertEquals("Chez Léa", added.label)
        assertEquals("place-bastille-5", added.placeId)

        // Edited from the list: a comment for the driver.
        open(scenario, "Chez Léa", "Adresse enregistrée")
        field("Commentaire").performTextInput("Code 1234")
        compose.onNodeWithText("Enregistrer").performScrollTo().performClick()
        StartHost.idleUntil { added.comment == "Code 1234" }

        // Deleted once confirmed; cancelling first keeps it.
        open(scenario, "Chez Léa", "Adresse enregistrée")
        compose.onNodeWithText("Supprimer").performScrollTo().performClick()
        compose.onNodeWithText("Annuler").performClick()
        StartHost.idle()
        assertEquals(2, demo.addresses.size)
        compose.onNodeWithText("Supprimer").performScrollTo().performClick()
        compose.onAllNodesWithText("Supprimer").onLast().performClick()
        StartHost.idleUntil { demo.addresses.size == 1 }
        StartHost.idleUntil { "Chez Léa" !in rows(scenario) }
    }
}
