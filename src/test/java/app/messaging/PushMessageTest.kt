package app.messaging

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import com.google.firebase.messaging.RemoteMessage
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push message that Firebase delivers to the app's service reaches the app's dispatcher. */
// A sandbox of its own, as the other tests of the SDKs (see ConsentTrackingTest).
@Config(instrumentedPackages = ["app.messaging"])
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun aPushMessageReachesTheDispatchersListeners() {
        StartHost.startBackend()
        StartHost.launch()
        // Firebase finds the app's service through the manifest's messaging action.
        val service = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0,
        ).single().serviceInfo.name
        val received = mutableListOf<Map<String, String>>()
        app.getComponent().messageDispatcher.registerListener({ it.run() }) { received += it.data }

        val messagingService = Robolectric.setupService(Class.forName(service).asSubclass(AppMessagingService::class.java))
        messagingService.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("booking", "42").build())

        assertEquals(listOf(mapOf("booking" to "42")), received)
    }
}
