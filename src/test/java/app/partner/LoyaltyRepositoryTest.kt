package app.partner

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.CivilityType
import app.model.ConnectionState
import app.model.User
import app.preferences.ShownDatesStore
import app.ui.context.getComponent
import datastore.DataStoreOps
import fr.quarevan.app.ui.StartHost
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LOY data: the loyalty repository of the app's graph, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyRepositoryTest {

    private val component get() = ApplicationProvider.getApplicationContext<Application>().getComponent()
    private val loyalty get() = component.loyaltyRepository

    @Before
    fun start() {
        StartHost.startBackend()
    }

    @After
    fun stop() = StartHost.stop()

    /** Signs the demo account in as the app's login does: the backend's login, then the account kept as connected. */
    private fun signIn() = runBlocking {
        val credentials = User("", null).apply { login = "demo@exemple.fr"; password = "demo1234" }
        component.userRepository.run { registerUser(validateUser(credentials).user) }
    }

    @Test
    fun theSignedInUserGetsItsPromotionCodesAndProgramme() = runBlocking {
        signIn()
        assertEquals(listOf("FIDELITE5"), loyalty.loadPaymentMethods().map { it.code })
        val programme = loyalty.loadInvoices()!!
        assertEquals(CivilityType.SILVER to 1200, programme.level to programme.points)
        // The replacement's programme gives no partner-services link.
        assertEquals(programme.partnerServicesUrl, loyalty.invoiceFlow())
    }

    /** The dummy loyalty code switch, saved by the debug menu, gives the sample programme from the next start on. */
    @Test
    fun theDebugSwitchGivesTheSampleCodesFromTheNextStart() = runBlocking {
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("debug_configuration", Context.MODE_PRIVATE)
            .edit().putBoolean("dummy_loyalty_code_debug_config", true).commit()
        StartHost.relaunch(StartHost.launch())
        signIn()
        assertEquals(listOf("FIDOBEPOPFEC"), loyalty.loadPaymentMethods().map { it.code })
        assertEquals(CivilityType.GOLD to 240, loyalty.loadInvoices()!!.let { it.level to it.points })
    }

    @Test
    fun withNoUserTheCallsFailAndTheSessionFlagIsResetOnEachSignOut() {
        StartHost.idleUntil { component.userRepository.userStateFlow().value is ConnectionState.Disconnected }
        for (call in listOf<suspend () -> Any?>({ loyalty.loadPaymentMethods() }, { loyalty.loadInvoices() }, { loyalty.invoiceFlow() })) {
            assertThrows(IllegalStateException::class.java) { runBlocking { call() } }
        }

        // The app's start started the repository: its collector resets the flag on each sign-out.
        signIn()
        loyalty.setDefaultPayment(true)
        runBlocking { component.userRepository.checkLogin() }
        StartHost.idleUntil { !loyalty.hasPaymentMethod() }
    }

    @Test
    fun theWelcomeFlagAndTheShownDatesAreKeptInTheGeneralStore() = runBlocking {
        assertFalse(loyalty.addPaymentMethod())
        loyalty.updatePaymentMethod()
        assertTrue(loyalty.addPaymentMethod())
        assertEquals(true, DataStoreOps.read(component.generalDataStore, ShownDatesStore.loyaltyWelcomeShownKey))

        val tokyo = ZonedDateTime.parse("2025-03-01T09:30:00.123+09:00[Asia/Tokyo]")
        loyalty.createInvoice("u1", tokyo.minusDays(3))
        loyalty.createInvoice("u2", tokyo.minusDays(2))
        loyalty.createInvoice("u1", tokyo) // replaces u1's earlier date
        loyalty.scheduleInvoice("u1", tokyo.plusDays(1))

        // Each date is read back per key, from its own list, in the device's zone.
        assertEquals(tokyo.withZoneSameInstant(ZoneId.systemDefault()), loyalty.refundPayment("u1"))
        assertEquals(tokyo.minusDays(2).withZoneSameInstant(ZoneId.systemDefault()), loyalty.refundPayment("u2"))
        assertEquals(tokyo.plusDays(1).withZoneSameInstant(ZoneId.systemDefault()), loyalty.payWithCard("u1"))
        assertNull(loyalty.payWithCard("u2"))
    }
}
