package app.analytics3

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import app.model.DidomiAppsIdentifier
import app.ui.context.getComponent
import com.appsflyer.AppsFlyerLib
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The screens' events go to AppsFlyer (and Firebase) through the app's tracker, per the consent. */
// AppsFlyer, once started, cannot be started again on this JVM (its run-time code fails to load,
// which leaves the main looper busy for the next tests): these tests get a sandbox of their own.
@Config(instrumentedPackages = ["app.analytics3"])
@RunWith(RobolectricTestRunner::class)
class TrackerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val vendors = DidomiAppsIdentifier()

    @Before
    fun newProcess() {
        Didomi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        StartHost.stop()
        // The next process starts as a first launch: no consent given, AppsFlyer stopped.
        newProcess()
        AppsFlyerLib.getInstance().stop(true, app)
    }

    /** Starts the app, the user answers the consent notice, then signs in as the demo account. */
    private fun signInAfterConsent(consented: Set<String>) {
        StartHost.startBackend()
        val scenario = StartHost.launch()
        scenario.onActivity {
            (StartHost.navController(it).graph.findNode(R.id.homeFragment) as FragmentNavigator.Destination)
                .setClassName(Fragment::class.java.name)
        }
        val didomi = app.getComponent().didomi
        StartHost.idleUntil { didomi.isReady }
        didomi.setUserStatus(consented, setOf(vendors.firebaseAnalyticsId, vendors.appsFlyerId) - consented)
        StartHost.idleUntil { !didomi.isUserStatusPartial }
        Thread.sleep(300)
        StartHost.idle()
        // AppsFlyer's own debug log tells what it sends (its requests fail on this machine).
        AppsFlyerLib.getInstance().setDebugLog(true)
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("demo@exemple.fr")
        fields[1].performTextInput("demo1234")
        compose.onNodeWithText("Se connecter").performClick()
        StartHost.idleUntil(20_000) { ShadowLog.getLogs().any { it.msg == "Tracking event logged" } }
        Thread.sleep(500)
        StartHost.idle()
    }

    private fun appsFlyerSent(event: String) =
        ShadowLog.getLogs().any { it.tag.startsWith("AppsFlyer") && it.msg.endsWith("sendTrackingWithEvent: $event") }

    /** Once consented, the login's event reaches AppsFlyer under the tracker's name. */
    @Test
    fun aLoginsEventReachesAppsFlyer() {
        signInAfterConsent(setOf(vendors.firebaseAnalyticsId, vendors.appsFlyerId))
        assertTrue(appsFlyerSent("event_logged"))
    }

    @Test
    fun withoutAppsFlyersConsentNoEventReachesIt() {
        signInAfterConsent(setOf(vendors.firebaseAnalyticsId))
        assertTrue(AppsFlyerLib.getInstance().isStopped)
        assertFalse(appsFlyerSent("event_logged"))
    }
}
