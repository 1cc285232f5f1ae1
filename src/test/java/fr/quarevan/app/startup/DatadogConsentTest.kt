package fr.quarevan.app.startup

import app.model.DidomiAppsIdentifier
import app.ui.context.getComponent
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.datadog.android.Datadog
import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.privacy.TrackingConsent
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * (Datadog): the start creates the Datadog core (its stand-in), which follows its
 * vendor's consent. The process lifecycle that its consent observer follows is bound to the first
 * application of a sandbox: this test gets a sandbox of its own.
 */
@Config(instrumentedPackages = ["app.datadog"])
@RunWith(RobolectricTestRunner::class)
class DatadogConsentTest {

    @After
    fun stop() = StartHost.stop()

    @Test
    fun datadogStartsAndFollowsItsConsent() {
        StartHost.startBackend()
        StartHost.launch()
        val didomi = ApplicationProvider.getApplicationContext<Application>().getComponent().didomi
        StartHost.idleUntil { didomi.isReady }
        val core = Datadog.globalSdkCore as DatadogCore
        assertTrue(Datadog.initialized.get())
        // The backend stand-in's address is not production's.
        assertEquals("staging", core.credentials.envName)
        assertFalse(core.trackingConsent == TrackingConsent.GRANTED)
        val datadog = DidomiAppsIdentifier().datadogAppId
        didomi.setUserStatus(setOf(datadog), emptySet())
        StartHost.idleUntil { core.trackingConsent == TrackingConsent.GRANTED }
        didomi.setUserStatus(emptySet(), setOf(datadog))
        StartHost.idleUntil { core.trackingConsent == TrackingConsent.NOT_GRANTED }
    }
}
