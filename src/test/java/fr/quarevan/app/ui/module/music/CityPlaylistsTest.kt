package fr.quarevan.app.ui.module.music

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.deeplink.AppsFlyerDeepLinkListener
import app.ui.context.getComponent
import com.appsflyer.deeplink.DeepLinkResult
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.appsflyer.deeplink.DeepLink as AppsFlyerDeepLink

/** The city playlists, opened by the menu's city_playlists deep link, open a playlist's link. */
@RunWith(RobolectricTestRunner::class)
class CityPlaylistsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theDeepLinkOpensThePlaylistsAndATapOpensItsLink() {
        StartHost.startBackend()
        val signedIn = StartHost.signIn(compose)
        val scenario = StartHost.relaunch(signedIn) {
            val manager = ApplicationProvider.getApplicationContext<Application>().getComponent().appsFlyerDeepLinkManager
            AppsFlyerDeepLinkListener(manager).onDeepLinking(
                DeepLinkResult(AppsFlyerDeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to "city_playlists")), null),
            )
        }
        StartHost.idleUntil(30_000) { StartHost.destination(scenario) == R.id.cityPlaylistsFragment }
        // The links come from the resources the replacement sends.
        StartHost.idleUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Deezer")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Deezer").performClick()
        StartHost.idle()
        scenario.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://playlists.invalid/deezer/paris", intent.dataString)
        }
    }

    /** Resources that give no playlist link close the screen again (the view model's null branch). */
    @Test
    fun withoutPlaylistLinksTheScreenClosesBackToHome() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) { backend.state().musicPlaylists.clear() }
        val signedIn = StartHost.signIn(compose)
        val destinations = StartHost.recordDestinations()
        val scenario = StartHost.relaunch(signedIn) {
            val manager = ApplicationProvider.getApplicationContext<Application>().getComponent().appsFlyerDeepLinkManager
            AppsFlyerDeepLinkListener(manager).onDeepLinking(
                DeepLinkResult(AppsFlyerDeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to "city_playlists")), null),
            )
        }
        StartHost.idleUntil(30_000) { R.id.cityPlaylistsFragment in destinations && StartHost.destination(scenario) == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destinations.last())
    }
}
