package fr.quarevan.app.ui.module.loyalty.alert

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.context.getComponent
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement
import stubs.backend.BackendState

/** The loyalty alert that home opens when the prompt is due. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyAlertTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendReplacement

    @Before
    fun start() {
        backend = StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    private fun waitForText(text: String) = StartHost.idleUntil {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private val demo get() = backend.state().accounts.getValue("demo@exemple.fr")

    private fun recorded(read: suspend app.service.PaymentRepository.() -> ZonedDateTime?) = runBlocking {
        ApplicationProvider.getApplicationContext<android.content.Context>().getComponent().loyaltyRepository.read()
    }

    @Test
    fun aFreshVoucherShowsTheAlertWhichRecordsItsDateAndLeadsToTheCodes() {
        // A code given yesterday (the replacement dates the voucher two years before the code expires).
        val expires = ZonedDateTime.now().plusYears(2).minusDays(1)
        demo.promotionCodes.add(BackendState.PromoCode("BRAVO10", expires))
        val scenario = StartHost.signIn(compose)
        waitForText("Bravo ! 1200 points sur 1500")
        assertEquals(expires.minusYears(2).toLocalDate(), recorded { payWithCard("demo@exemple.fr") }!!.toLocalDate())
        compose.onNodeWithText("Votre code promo vous attend.").performClick()
        waitForText("Code BRAVO10")
        scenario.onActivity { assertEquals(R.id.loyaltyPromoCodesFragment, StartHost.navController(it).currentDestination!!.id) }
    }

    /** A voucher given while the app was closed: the next start's silent login brings it, and its alert shows. */
    @Test
    fun aVoucherGivenSinceTheLastStartShowsItsAlertAtTheNextStart() {
        val signedIn = StartHost.signIn(compose)
        val expires = ZonedDateTime.now().plusYears(2).minusDays(3)
        synchronized(backend.state()) { demo.promotionCodes.add(BackendState.PromoCode("MERCI15", expires)) }
        StartHost.relaunch(signedIn)
        waitForText("Votre code promo vous attend.")
        assertEquals(expires.minusYears(2).toLocalDate(), recorded { payWithCard("demo@exemple.fr") }!!.toLocalDate())
    }
}
