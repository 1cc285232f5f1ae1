package app.account

import api.BackendFixture
import api.BasicAuth
import api.of
import app.data.api2.BookingApi
import app.data.api2.HailMatchApi
import app.data.api2.PaymentApi
import app.data.api2.TaxiApi
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Card pages and the hail-match 3-D Secure page: the HTML of the page with the base URL it is shown under. */
@RunWith(RobolectricTestRunner::class)
class TokenRepositoryTest {
    @get:Rule val fixture = BackendFixture()

    private val paymentApi by lazy { fixture.xmlApi<PaymentApi>() }
    private val hailMatchApi by lazy { fixture.xmlApi<HailMatchApi>() }
    private val repository by lazy {
        TokenRepository(fixture.baseUrlHolder, paymentApi, fixture.xmlApi<BookingApi>(), hailMatchApi, fixture.executor, BasicAuth)
    }
    private val user by lazy { fixture.demoUser() }

    @Test
    fun theAddCardPageIsShownUnderTheCardBaseUrlAndAnUnknownCardIsRefused() = runBlocking {
        val page = repository.fetchClientToken(paymentApi.addCard(BasicAuth.of(user), user.appKey, user.accountId))
        assertEquals("${fixture.backend.origin()}/g7pay/", page.baseUrl)
        assertTrue(page.htmlBody.contains("<form"))

        val error = assertThrows(ApiErrors.ApiError::class.java) {
            runBlocking { repository.fetchClientToken(paymentApi.modifyCard(BasicAuth.of(user), user.appKey, user.accountId, "CARD-9")) }
        }
        assertEquals("paybox.errors.card_not_found", error.errorCode())
    }

    @Test
    fun theHailMatchAuthenticationPageShowsTheQuoteAndAnUnknownQuoteIsRefused() = runBlocking {
        val quote = fixture.executor.executeOnce(
            fixture.xmlApi<TaxiApi>().getTaxiDispo(
                BasicAuth.of(user), user.appKey, user.accountId, "48.8566,2.3522", null, null, null, null, null,
                "CARD-2", null, null, 1, null, null, null,
            )
        )
        val page = repository.fetchPaymentToken(
            hailMatchApi.fetchHailMatchAuthentication(BasicAuth.of(user), user.appKey, user.accountId, quote.token()!!)
        )
        assertEquals("${fixture.backend.origin()}/", page.baseUrl)
        assertTrue(page.htmlBody.contains("MASTERCARD XXXX XXXX XXXX 0005"))

        val error = assertThrows(ApiErrors.ApiError::class.java) {
            runBlocking {
                repository.fetchPaymentToken(hailMatchApi.fetchHailMatchAuthentication(BasicAuth.of(user), user.appKey, user.accountId, "Q-0"))
            }
        }
        assertEquals("paybox.errors.unknown_token", error.errorCode())
    }
}
