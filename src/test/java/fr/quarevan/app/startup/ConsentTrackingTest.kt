package fr.quarevan.app.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.DidomiAppsIdentifier
import app.ui.context.getComponent
import com.appsflyer.AppsFlyerLib
import fr.quarevan.app.ui.StartHost
import io.didomi.sdk.Didomi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start starts the consent SDK (its stand-in) and AppsFlyer, and tracking follows
 * the user's consent. Firebase's measurement cannot start without Play services (it logs "Data
 * collection startup failed" and collects nothing), so AppsFlyer's state is what can be read.
 */
// AppsFlyer, once started, cannot be started again on this JVM (its run-time code fails to load,
// which leaves the main looper busy for the next tests): these tests get a sandbox of their own.
@Config(instrumentedPackages = ["fr.quarevan.app.startup"])
@RunWith(RobolectricTestRunner::class)
class ConsentTrackingTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val vendors = DidomiAppsIdentifier()

    @Before
    fun newProcess() {
        // The consent SDK's instance lives as long as the process: each test is a new process.
        Didomi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        StartHost.stop()
        // The next process starts as a first launch: no consent given, AppsFlyer stopped.
        newProcess()
        AppsFlyerLib.getInstance().stop(true, app)
    }

    private fun startedApp(): Didomi {
        StartHost.startBackend()
        StartHost.launch()
        val didomi = app.getComponent().didomi
        StartHost.idleUntil { didomi.isReady }
        return didomi
    }

    private fun appsFlyerRunsAfter(change: () -> Unit, expected: Boolean) {
        change()
        StartHost.idleUntil { AppsFlyerLib.getInstance().isStopped != expected }
    }

    @Test
    fun theSdksStartAndTrackingFollowsTheConsent() {
        val didomi = startedApp()
        assertEquals("YOUR_DIDOMI_API_KEY", didomi.parameters.apiKey)
        assertTrue(app.getComponent().appsFlyerDeepLinkManager.isInitialized)
        // No consent yet: AppsFlyer was started by its initializer, but stays stopped.
        assertTrue(didomi.isUserStatusPartial)
        assertTrue(AppsFlyerLib.getInstance().isStopped)

        appsFlyerRunsAfter({ didomi.setUserStatus(setOf(vendors.firebaseAnalyticsId, vendors.appsFlyerId), emptySet()) }, true)
        appsFlyerRunsAfter({ didomi.setUserStatus(emptySet(), setOf(vendors.firebaseAnalyticsId, vendors.appsFlyerId)) }, false)
    }

    @Test
    fun eachVendorFollowsItsOwnConsent() {
        val didomi = startedApp()
        // Firebase alone: AppsFlyer stays stopped.
        didomi.setUserStatus(setOf(vendors.firebaseAnalyticsId), setOf(vendors.appsFlyerId))
        Thread.sleep(300)
        StartHost.idle()
        assertTrue(AppsFlyerLib.getInstance().isStopped)
        appsFlyerRunsAfter({ didomi.setUserStatus(setOf(vendors.appsFlyerId), setOf(vendors.firebaseAnalyticsId)) }, true)
        assertFalse(AppsFlyerLib.getInstance().isStopped)
    }
}
