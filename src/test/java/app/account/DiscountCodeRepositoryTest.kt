package app.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.error.ApiErrors
import app.model.DiscountCode
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Discount codes checked against a ride (GET discountCode/), through the graph's discountCodeRepository. */
@RunWith(RobolectricTestRunner::class)
class DiscountCodeRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val taxi = Vehicle2("STD_*2", "", "STD", "*2", "", emptyList(), 1, 4, true, true)
    private val paris = "48.8566,2.3522"
    private lateinit var demo: User

    @Before
    fun signIn() {
        StartHost.startBackend()
        demo = runBlocking {
            app.getComponent().userRepository.validateUser(
                User("", null).apply { login = BackendFixture.DEMO_LOGIN; password = BackendFixture.DEMO_PASSWORD },
            ).user
        }
    }

    @After
    fun stop() = StartHost.stop()

    private fun check(code: String, destination: String? = null) = runBlocking {
        app.getComponent().discountCodeRepository.reserve(demo, SendTime.Immediate, paris, destination, null, null, taxi, code)
    }

    @Test
    fun aKnownCodeGivesItsAmountCappedAtTheRidePriceWhenADestinationIsGiven() {
        assertEquals(DiscountCode("BIENVENUE10", "Bienvenue", 10f, "10 € offerts sur votre course", "EUR"), check("bienvenue10"))
        // A ride of a few hundred metres costs the 8 € minimum fare.
        assertEquals(8f, check("BIENVENUE10", destination = "48.8600,2.3470").amount)
    }

    @Test
    fun anUnknownCodeIsANotFoundApiError() {
        val error = assertThrows(ApiErrors.ApiError::class.java) { check("FAUX") }
        assertEquals(404, error.code)
        assertEquals("discount_code.errors.not_found", error.errorCode())
        assertEquals("Code promo inconnu", error.errorMessage())
    }
}
