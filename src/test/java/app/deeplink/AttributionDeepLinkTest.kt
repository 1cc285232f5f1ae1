package app.deeplink

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import com.appsflyer.deeplink.DeepLinkResult
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.base.deeplink.DeepLink
import fr.quarevan.app.ui.base.deeplink.ResourceDeepLinkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.appsflyer.deeplink.DeepLink as AppsFlyerDeepLink

/** An attribution deep link's deep_link_value becomes the app's DeepLink. */
// A sandbox of its own, as the other tests of the SDKs (see ConsentTrackingTest).
@Config(instrumentedPackages = ["app.deeplink"])
@RunWith(RobolectricTestRunner::class)
class AttributionDeepLinkTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    /** What AppsFlyer hands its deep-link listener for a link found with these parameters. */
    private fun found(vararg parameters: Pair<String, String>) =
        DeepLinkResult(AppsFlyerDeepLink.AFKeystoreWrapper(mapOf(*parameters)), null)

    @Test
    fun aLinkWithAPickupBecomesTheAppsCommand() {
        StartHost.startBackend()
        StartHost.launch()
        val manager = app.getComponent().appsFlyerDeepLinkManager
        AppsFlyerDeepLinkListener(manager).onDeepLinking(found("deep_link_value" to "command?pickup=10%20rue%20de%20Rivoli", "campaign" to "ete"))
        assertEquals(DeepLink.Command("10 rue de Rivoli"), manager.deepLinkStateView.value)

        // A value the app does not know, or a link without one, leaves the last link in place.
        AppsFlyerDeepLinkListener(manager).onDeepLinking(found("deep_link_value" to "nowhere"))
        AppsFlyerDeepLinkListener(manager).onDeepLinking(found("campaign" to "ete"))
        assertEquals(DeepLink.Command("10 rue de Rivoli"), manager.deepLinkStateView.value)
    }

    @Test
    fun theValuesNameAScreenOrACommand() {
        val factory = ResourceDeepLinkFactory(app.resources)
        assertEquals(DeepLink.Loyalty, factory.create("loyalty"))
        assertEquals(DeepLink.Addresses, factory.create("/addresses"))
        assertEquals(DeepLink.Command(null), factory.create("command"))
        assertEquals(DeepLink.Command(null), factory.create("command?pickup="))
        assertEquals(DeepLink.Command("Gare de Lyon"), factory.create("command?pickup=Gare+de+Lyon"))
        assertThrows(IllegalArgumentException::class.java) { factory.create("") }
        assertThrows(IllegalArgumentException::class.java) { factory.create("loyalty-program") }
    }
}
