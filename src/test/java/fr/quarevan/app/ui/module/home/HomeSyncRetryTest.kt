package fr.quarevan.app.ui.module.home

import android.app.Application
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.Credentials
import app.sync.UserLoginWithSynchronizationCoordinator
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An account switched to on home whose minimal data cannot be synchronized gets the retry dialog; retry runs the sync again. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["changeaccount"]) // its own sandbox, as the account switcher's test
class HomeSyncRetryTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun retryDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
        it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Erreur de synchronisation"
    }

    @Test
    fun aFailedSyncAfterASwitchShowsTheRetryDialogWhoseRetrySynchronizesAgain() {
        val backend = StartHost.startBackend()
        // The configuration service is down from the start: no configuration reaches the device.
        backend.state().configurationsDown = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        val graph = app.getComponent()
        // Both accounts were signed in on this device before (the app's own login), the demo one last.
        val logins = (graph.javaClass.getDeclaredField("userLoginWithSynchronizationCoordinator\$delegate")
            .apply { isAccessible = true }.get(graph) as Lazy<*>).value as UserLoginWithSynchronizationCoordinator
        runBlocking {
            logins.login(Credentials("pro@exemple.fr", "pro12345"))
            logins.login(Credentials("demo@exemple.fr", "demo1234"))
        }
        val scenario = StartHost.launch()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment && shown("Camille Martin") }

        // The switch to the other account signs it in, but its minimal data does not synchronize.
        compose.onNodeWithText("Camille Martin").performClick()
        StartHost.idleUntil {
            val list = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.accounts)
            list != null && list.childCount == 2
        }
        val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.accounts)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Paul Bernard" }.performClick()
        StartHost.idleUntil { retryDialog() != null }

        // The service is back: retry synchronizes, and the dialog does not come back.
        backend.state().configurationsDown = false
        retryDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartHost.idleUntil { graph.configurationRepository.cityFlow().value != null }
        StartHost.idle()
        check(retryDialog() == null)
    }
}
