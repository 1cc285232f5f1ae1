package fr.quarevan.app.ui.module.profile

import android.app.Application
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.ConnectionState
import app.ui.context.getComponent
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendReplacement

/** The subscriber profile, from the account menu's profile entry. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["fr.quarevan.app.ui.module.profile"]) // its own sandbox, as the other account screens'
class AboProfileTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private lateinit var backend: BackendReplacement
    private val demo get() = backend.state().accounts.getValue("demo@exemple.fr")

    private fun openProfile(): ActivityScenario<NavigationActivity> {
        backend = StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { compose.onAllNodesWithText("Menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Menu").performClick()
        StartHost.idleUntil { compose.onAllNodesWithText("Mon profil").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Mon profil")[0].performClick()
        // The profile's form is filled once the signed-in user is read.
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.aboProfileFragment && profile(scenario)?.view != null && text(scenario, R.id.email_edittext).isNotEmpty() }
        return scenario
    }

    private fun profile(scenario: ActivityScenario<NavigationActivity>): AboProfileFragment? {
        var fragment: AboProfileFragment? = null
        scenario.onActivity {
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fragment = host.childFragmentManager.fragments.lastOrNull() as? AboProfileFragment
        }
        return fragment
    }

    private fun text(scenario: ActivityScenario<NavigationActivity>, id: Int): String {
        var value = ""
        scenario.onActivity { value = it.findViewById<EditText>(id)?.text?.toString().orEmpty() }
        return value
    }

    /** The user types [value] in the field, then leaves it. */
    private fun type(scenario: ActivityScenario<NavigationActivity>, id: Int, value: String) {
        scenario.onActivity {
            val field = it.findViewById<EditText>(id)
            field.requestFocus()
            field.setText(value)
            field.clearFocus()
        }
        StartHost.idle()
    }

    private fun saveEnabled(scenario: ActivityScenario<NavigationActivity>): Boolean {
        var enabled = false
        scenario.onActivity { enabled = it.findViewById<Button>(R.id.save_button).isEnabled }
        return enabled
    }

    private fun save(scenario: ActivityScenario<NavigationActivity>) {
        assertTrue(saveEnabled(scenario))
        scenario.onActivity { it.findViewById<Button>(R.id.save_button).performClick() }
        StartHost.idle()
    }

    @Test
    fun theNewPhoneEmailAndNoticeReachTheBackendAndARefusedPhoneDoesNot() {
        val scenario = openProfile()
        assertEquals("demo@exemple.fr", text(scenario, R.id.email_edittext))
        assertEquals("612345678", text(scenario, R.id.input_phone))

        // A number libphonenumber refuses for France stays on the screen with its error.
        type(scenario, R.id.input_phone, "0123")
        assertEquals("Valeur invalide", text(scenario, R.id.input_phone).let { profile(scenario)!!.binding.phoneInput.findViewById<EditText>(R.id.input_phone).error?.toString() })
        assertTrue(!saveEnabled(scenario))
        assertEquals("+33612345678", demo.telephone)

        type(scenario, R.id.input_phone, "06 11 22 33 44")
        type(scenario, R.id.email_edittext, "nouveau@exemple.fr")
        scenario.onActivity { profile(scenario)!!.choiceButtons.getValue("MAIL").isChecked = true }
        save(scenario)
        StartHost.idleUntil { demo.telephone == "+33611223344" }
        assertEquals("nouveau@exemple.fr", demo.email)
        assertEquals("MAIL", demo.notifyBy)
        StartHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Profil mis à jour" }
        val user = (ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository.userStateFlow().value as ConnectionState.Connected).user
        assertEquals("nouveau@exemple.fr", user.email)
    }

    @Test
    fun thePrefixPickedInThePickerReadsTheNumberInThatCountry() {
        val scenario = openProfile()
        scenario.onActivity { it.findViewById<EditText>(R.id.input_phone).let { field -> (field.parent as android.view.ViewGroup).getChildAt(0).performClick() } }
        StartHost.idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val belgium = (0 until picker.listView.adapter.count).first { picker.listView.adapter.getItem(it).toString().startsWith("Belgique") }
        picker.listView.performItemClick(picker.listView, belgium, belgium.toLong())
        StartHost.idle()
        var prefix = ""
        scenario.onActivity { prefix = (it.findViewById<EditText>(R.id.input_phone).parent as android.view.ViewGroup).getChildAt(0).let { b -> (b as Button).text.toString() } }
        assertEquals("+32", prefix)

        type(scenario, R.id.input_phone, "470 12 34 56")
        save(scenario)
        StartHost.idleUntil { demo.telephone == "+32470123456" }
        assertTrue(demo.lastAccountChangeXml.contains("<telephone>+32470123456</telephone>"))
    }
}
