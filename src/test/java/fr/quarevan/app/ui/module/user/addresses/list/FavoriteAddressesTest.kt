package fr.quarevan.app.ui.module.user.addresses.list

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.ItemTouchHelper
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The favourite addresses from the account menu, signed in as the demo account. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.user.addresses.list"]) // its own sandbox: home did not get idle after other tests
class FavoriteAddressesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun list(scenario: ActivityScenario<NavigationActivity>): RecyclerView? {
        var list: RecyclerView? = null
        scenario.onActivity { list = it.findViewById(R.id.address_list) }
        return list
    }

    /** The rows' titles and subtitles as shown, in order. */
    private fun rows(scenario: ActivityScenario<NavigationActivity>): List<String> {
        StartHost.idle()
        val list = list(scenario) ?: return emptyList()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(R.id.tvTrip, R.id.tvDate, R.id.address_list_footer_text)
                .mapNotNull { row.findViewById<TextView>(it)?.takeIf { v -> v.visibility == android.view.View.VISIBLE }?.text?.toString() }
                .joinToString(" / ")
        }
    }

    /** The list's ItemTouchHelper callback, which takes the swipe gestures. */
    private fun swipeCallback(list: RecyclerView): ItemTouchHelper.Callback {
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        return ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    }

    /** The user swipes the row at [position] to the left (the list's ItemTouchHelper takes the gesture). */
    private fun swipe(scenario: ActivityScenario<NavigationActivity>, position: Int) {
        val list = list(scenario)!!
        val callback = swipeCallback(list)
        val holder = list.findViewHolderForAdapterPosition(position)!!
        assertEquals(ItemTouchHelper.LEFT, callback.getMovementFlags(list, holder) shr 8 and ItemTouchHelper.LEFT)
        callback.onSwiped(holder, ItemTouchHelper.LEFT)
        StartHost.idle()
    }

    private fun answerDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        StartHost.idle()
    }

    /** Signs in, then opens the favourite addresses from the account menu that home's menu button opens. */
    private fun openFavorites(login: String, password: String): ActivityScenario<NavigationActivity> {
        val scenario = StartHost.signIn(compose, login, password)
        StartHost.idleUntil { compose.onAllNodesWithText("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Adresses favorites", substring = true))
        compose.onNodeWithText("Adresses favorites", substring = true).performClick()
        StartHost.idleUntil { rows(scenario).isNotEmpty() }
        return scenario
    }

    @Test
    fun aSwipedAddressComesBackOnCancelAndIsDeletedOnTheBackendOnConfirm() {
        val backend = StartHost.startBackend()
        val scenario = openFavorites("demo@exemple.fr", "demo1234")

        val shown = listOf("Maison / 10 rue de Rivoli", "Ajouter mon travail", "Ajouter une adresse favorite")
        assertEquals(shown, rows(scenario).map { it.substringBefore(", ") })
        // The rows that add an address take no swipe.
        val list = list(scenario)!!
        assertEquals(0, swipeCallback(list).getMovementFlags(list, list.findViewHolderForAdapterPosition(1)!!))

        // Swiped, then cancelled: the row comes back and nothing is deleted.
        swipe(scenario, 0)
        assertEquals("Ajouter mon domicile", rows(scenario).first())
        answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(shown, rows(scenario).map { it.substringBefore(", ") })
        val demo = backend.state().accounts.getValue("demo@exemple.fr")
        assertEquals(listOf("UA-1"), demo.addresses.map { it.key })

        // Swiped, then confirmed: the backend deletes it and the list offers to add a home.
        swipe(scenario, 0)
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        StartHost.idleUntil { demo.addresses.isEmpty() }
        assertEquals("Ajouter mon domicile", rows(scenario).first())
    }

    @Test
    fun anAccountThatKeepsItsUsersToItsAddressesListsOnlyThoseAndNoAddPrompts() {
        val backend = StartHost.startBackend()
        val pro = backend.state().accounts.getValue("pro@exemple.fr")
        pro.mandatoryAddress = true
        val scenario = openFavorites("pro@exemple.fr", "pro12345")
        // The office address is the account's own (type A): one account row, nothing else.
        assertEquals(listOf("Bureau"), rows(scenario).map { it.substringBefore(" / ") })
    }
}
