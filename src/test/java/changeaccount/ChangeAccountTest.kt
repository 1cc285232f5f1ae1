package changeaccount

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.ConnectionState
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Switch account from home, once a second account is on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["changeaccount"]) // its own sandbox, as the other account screens'
class ChangeAccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private val userRepository get() = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun connectedLogin() = (userRepository.userStateFlow().value as? ConnectionState.Connected)?.user?.login

    @Test
    fun theAccountChosenInTheSwitcherSignsIn() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        // The second account, added from manage accounts in the menu.
        StartHost.addTheProAccount(compose, scenario)
        scenario.onActivity { StartHost.navController(it).popBackStack(R.id.homeFragment, false) }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment && shown("Paul Bernard") }
        assertEquals("pro@exemple.fr", connectedLogin())

        // A tap on the account's name opens the switcher; the other account's row signs it in.
        compose.onNodeWithText("Paul Bernard").performClick()
        StartHost.idleUntil {
            val list = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.accounts)
            list != null && (list.adapter?.itemCount ?: 0) == 2 && list.childCount == 2
        }
        val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.accounts)
        val demoRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.name).text == "Camille Martin" }
        demoRow.performClick()
        StartHost.idleUntil { connectedLogin() == "demo@exemple.fr" }
        StartHost.idleUntil { shown("Camille Martin") }
    }
}
