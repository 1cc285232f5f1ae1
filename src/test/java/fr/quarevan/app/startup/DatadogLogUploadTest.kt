package fr.quarevan.app.startup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.DidomiAppsIdentifier
import app.ui.context.getComponent
import com.datadog.android.Datadog
import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.privacy.TrackingConsent
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's logger hands its records to Datadog's logger, whose core (its stand-in) keeps
 * them in place of the upload once the user consents. Datadog's core and the process lifecycle
 * live as long as a sandbox: this test gets a sandbox of its own.
 */
@Config(instrumentedPackages = ["app.log"])
@RunWith(RobolectricTestRunner::class)
class DatadogLogUploadTest {

    @After
    fun stop() = StartHost.stop()

    @Test
    fun appRecordsReachTheLogUpload() {
        StartHost.startBackend()
        val first = StartHost.launch()
        val didomi = ApplicationProvider.getApplicationContext<Application>().getComponent().didomi
        StartHost.idleUntil { didomi.isReady }
        val core = Datadog.globalSdkCore as DatadogCore
        didomi.setUserStatus(setOf(DidomiAppsIdentifier().datadogAppId), emptySet())
        StartHost.idleUntil { core.trackingConsent == TrackingConsent.GRANTED }
        // The user opens the app again: the activity's launch event is logged, and uploaded.
        first.close()
        StartHost.launch()
        val messages = core.uploadedLogs.map { it.message }
        assertTrue(messages.toString(), messages.any { it.startsWith("launch_app") })
    }
}
