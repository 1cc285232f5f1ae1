package fr.quarevan.app.ui.module.paymentcard.host

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.deeplink.AppsFlyerDeepLinkListener
import app.model.ConnectionState
import app.ui.context.getComponent
import com.appsflyer.deeplink.DeepLinkResult
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.appsflyer.deeplink.DeepLink as AppsFlyerDeepLink

/** The card page, opened from the menu's link, adds a card and the app signs in again with it. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    /** What the WebView hands its client when the page follows a link. */
    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aCardAddedInThePageReachesTheAccountAndTheScreenCloses() {
        val backend = StartHost.startBackend()
        val signedIn = StartHost.signIn(compose)
        // Opened again from a link to the menu's card entry.
        val scenario = StartHost.relaunch(signedIn) {
            val manager = ApplicationProvider.getApplicationContext<Application>().getComponent().appsFlyerDeepLinkManager
            AppsFlyerDeepLinkListener(manager).onDeepLinking(
                DeepLinkResult(AppsFlyerDeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to "tips")), null),
            )
        }
        var webView: WebView? = null
        StartHost.idleUntil {
            scenario.onActivity { webView = it.findViewById(R.id.payment_card_web_view) }
            webView?.let { shadowOf(it).lastLoadDataWithBaseURL } != null
        }
        assertEquals(R.id.paymentCardDialogFragment, StartHost.destination(scenario))
        val page = shadowOf(webView!!).lastLoadDataWithBaseURL
        assertEquals("${backend.origin()}/g7pay/", page.baseUrl)

        // The user fills the provider's form in the page; the provider answers with its status page.
        val session = Regex("name=\"session\" value=\"([^\"]+)\"").find(page.data)!!.groupValues[1]
        val form = Regex("action=\"([^\"]+)\"").find(page.data)!!.groupValues[1]
        val post = URI(form).toURL().openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write("session=$session&number=4111111111111111&expiry=12/30&cvv=123".toByteArray()) }
        val status = post.getHeaderField("Location")
        val account = backend.state().accountByLogin("demo@exemple.fr")
        val loginBeforeTheCard = account.lastLogin
        assertEquals(302, post.responseCode)

        scenario.onActivity {
            val client = shadowOf(webView!!).webViewClient
            client.onPageStarted(webView!!, status, null)
            assertTrue(client.shouldOverrideUrlLoading(webView!!, linkTo("url:/back-app")))
        }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.homeFragment }

        val wallet = account.wallet
        assertEquals(listOf("CARD-1", "CARD-2", wallet.last().id), wallet.map { it.id })
        assertTrue(wallet.last().mask().endsWith("1111"))
        // The app signed in again once the card was added, so that its account has the card.
        assertTrue(account.lastLogin !== loginBeforeTheCard)
        val users = ApplicationProvider.getApplicationContext<Application>().getComponent().userRepository.userStateFlow()
        StartHost.idleUntil { ((users.value as ConnectionState.Connected).user.creditCards?.size ?: 0) == wallet.size }
        assertEquals(wallet.map { it.id }, (users.value as ConnectionState.Connected).user.creditCards!!.map { it.id })
    }
}
