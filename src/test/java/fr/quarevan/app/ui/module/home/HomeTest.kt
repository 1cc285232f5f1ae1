package fr.quarevan.app.ui.module.home

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.test.core.app.ApplicationProvider
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import android.view.View
import android.os.Looper
import androidx.lifecycle.Lifecycle
import android.widget.TextView
import org.junit.After
import app.deeplink.AppsFlyerDeepLinkListener
import app.ui.context.getComponent
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLink as AppsFlyerDeepLink
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendReplacement
import stubs.backend.BackendState
import stubs.backend.Places
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

/** Home after a login with the demo account. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    /** A ride of the demo account from the Hôtel de Ville, booked [pickupInHours] ahead (null: now). */
    private fun ride(backend: BackendReplacement, pickupInHours: Long?, minutesAgo: Long = 1): String =
        synchronized(backend.state()) {
            val state = backend.state()
            val now = Instant.now()
            val id = "B${state.bookings.size + 1}"
            val rideQuote = BackendState.Quote().apply {
                accountId = "100001"; serviceLevel = "STD"; vType = "*2"; rideMinutes = 15; price = 20.0
                originPlace = Places.byId("place-hotel-de-ville").also { originLat = it.lat(); originLon = it.lon() }
                pickupTime = pickupInHours?.let { now.atZone(BackendState.PARIS).plusHours(it) }
            }
            state.bookings[id] = BackendState.Booking().apply {
                this.id = id; reference = "R$id"; tpkId = "T$id"; tokenCourse = "course-$id"; accountId = "100001"
                quote = rideQuote; passengerName = "Camille Martin"; ratingKey = "K$id"
                createdAt = now.minus(Duration.ofMinutes(minutesAgo)); taxi = state.taxi("1042")
                taxiStartLat = 48.8700; taxiStartLon = 2.3522
            }
            id
        }

    @Test
    fun theHeaderShowsTheUserAndTheBadgeOfUpcomingBookings() {
        val backend = StartHost.startBackend()
        ride(backend, pickupInHours = 2)
        StartHost.signIn(compose)
        compose.onNodeWithText("Camille Martin").assertExists()
        // The advance ride is upcoming: the menu's badge counts it.
        StartHost.idleUntil { compose.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anExpiredCardShowsTheWarningUntilItIsClosed() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) {
            backend.state().accountByLogin("demo@exemple.fr").wallet.forEach { it.validThru = LocalDate.now().minusMonths(1) }
        }
        StartHost.signIn(compose)
        val warning = "Votre carte bancaire a expiré. Mettez-la à jour."
        StartHost.idleUntil { compose.onAllNodes(hasText(warning)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mettre à jour la carte bancaire").assertExists()
        compose.onNodeWithText("Fermer l’alerte").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(warning).assertDoesNotExist()
    }

    /** A tap on the expired card's warning opens the payment card screen. */
    @Test
    fun theExpiredCardsWarningOpensThePaymentCard() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) {
            backend.state().accountByLogin("demo@exemple.fr").wallet.forEach { it.validThru = LocalDate.now().minusDays(3) }
        }
        val scenario = StartHost.signIn(compose)
        val warning = "Votre carte bancaire a expiré. Mettez-la à jour."
        StartHost.idleUntil { compose.onAllNodes(hasText(warning)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(warning).performClick()
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.paymentCardDialogFragment }
    }

    @Test
    fun ridesInProgressLeadToTheUpcomingListOnceThenToTheOngoingBanner() {
        val backend = StartHost.startBackend()
        ride(backend, pickupInHours = null)
        ride(backend, pickupInHours = null)
        val scenario = StartHost.signIn(compose)
        var destination: Int? = null
        StartHost.idleUntil {
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.bookingsFragment
        }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        StartHost.idleUntil {
            var banner: TextView? = null
            scenario.onActivity {
                destination = StartHost.navController(it).currentDestination?.id
                banner = it.findViewById<View>(R.id.home_banner)?.takeIf { view -> view.isShown }?.findViewById(R.id.home_banner_text)
            }
            destination == R.id.homeFragment && banner?.text == "2 courses en cours"
        }
    }

    /** The ongoing banner slides out of sight once no ride is ongoing any more. */
    @Test
    fun theOngoingBannerSlidesOutWhenTheRidesAreOver() {
        val backend = StartHost.startBackend()
        ride(backend, pickupInHours = null)
        ride(backend, pickupInHours = null)
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil {
            var destination: Int? = null
            scenario.onActivity { destination = StartHost.navController(it).currentDestination?.id }
            destination == R.id.bookingsFragment
        }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        var banner: View? = null
        StartHost.idleUntil {
            scenario.onActivity { banner = it.findViewById<View>(R.id.home_banner) }
            banner?.isShown == true && banner!!.translationX == 0f &&
                banner!!.findViewById<TextView>(R.id.home_banner_text).text == "2 courses en cours"
        }
        // The rides end while home is in the background. Back in the foreground, the shown banner
        // is asked for again (it slides out and in) before the rides' check answers: the backend
        // waits on its state meanwhile.
        synchronized(backend.state()) {
            backend.state().bookings.clear()
            scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        StartHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            banner!!.width > 0 && banner!!.translationX == banner!!.width.toFloat()
        }
    }

    @Test
    fun theLoyaltyPillShowsTheUsersLevelAndOpensTheLoyaltyScreen() {
        StartHost.startBackend()
        // The demo account's 1,200 points make it a silver member.
        val scenario = StartHost.signIn(compose)
        StartHost.idleUntil { compose.onAllNodes(hasText("Argent")).fetchSemanticsNodes().isNotEmpty() }
        // A tap on the pill opens the loyalty screen.
        val pill = ApplicationProvider.getApplicationContext<Application>().getString(R.string.banner_loyalty_level_content_description)
        compose.onNode(hasContentDescription(pill) and hasClickAction()).performClick()
        // (The loyalty screen shows its welcome over it the first time.)
        StartHost.idleUntil {
            var opened = false
            scenario.onActivity { opened = runCatching { StartHost.navController(it).getBackStackEntry(R.id.loyaltyHomeFragment) }.isSuccess }
            opened
        }
    }

    /** The backend's promo banner slides in on home; a tap opens its link in the browser. */
    @Test
    fun thePromoBannerOpensItsLinkInTheBrowser() {
        val backend = StartHost.startBackend()
        synchronized(backend.state()) {
            backend.state().offerBannerText = "-20 % vers les aéroports"
            backend.state().offerBannerLink = "https://offres.invalid/aeroports"
        }
        val scenario = StartHost.signIn(compose)
        var banner: View? = null
        StartHost.idleUntil {
            scenario.onActivity {
                banner = it.findViewById<View>(R.id.home_banner)?.takeIf { view ->
                    view.isShown && view.findViewById<TextView>(R.id.home_banner_text).text == "-20 % vers les aéroports"
                }
            }
            banner != null
        }
        scenario.onActivity {
            banner!!.performClick()
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://offres.invalid/aeroports", intent.dataString)
        }
    }

    /**
     * After a plain sign-in, the app is opened again from an attribution link; home looks the
     * link's pickup up and its map sets it as the order's pickup (priced for the cart's start).
     */
    @Test
    fun aDeepLinksPickupBecomesThePickupAddress() {
        StartHost.startBackend()
        StartHost.signIn(compose).close()
        val component = ApplicationProvider.getApplicationContext<Application>().getComponent()
        AppsFlyerDeepLinkListener(component.appsFlyerDeepLinkManager).onDeepLinking(
            DeepLinkResult(AppsFlyerDeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to "command?pickup=Gare+de+Lyon")), null),
        )
        StartHost.launch()
        val orders = component.orderRepository
        StartHost.idleUntil { orders.bookingStore().pickUpAddress?.address?.buildingName == "Gare de Lyon" }
        assertEquals(48.8443, orders.bookingStore().pickUpAddress!!.location.latitude, 0.001)
    }

    /** While the device is offline, home's info banner says so; it slides out once the network is back. */
    @Test
    fun theInfoBannerShowsWhileTheDeviceIsOffline() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        StartHost.online(false)
        var banner: View? = null
        StartHost.idleUntil {
            scenario.onActivity { banner = it.findViewById<View>(R.id.home_banner) }
            banner?.isShown == true && banner!!.findViewById<TextView>(R.id.home_banner_text).text == "Pas de connexion internet"
        }
        StartHost.online(true)
        StartHost.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            banner!!.findViewById<TextView>(R.id.home_banner_text).text != "Pas de connexion internet" ||
                banner!!.translationX == banner!!.width.toFloat()
        }
    }
}
