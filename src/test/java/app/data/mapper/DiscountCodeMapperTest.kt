package app.data.mapper

import api.BackendFixture
import api.BasicAuth
import api.of
import app.data.api2.DiscountCodeApi
import app.error.ApiErrors
import app.model.DiscountCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Discount codes, through the API and the app's mapper (the repository that joins them,
 * DiscountCodeRepository, is not in the tree).
 */
@RunWith(RobolectricTestRunner::class)
class DiscountCodeMapperTest {
    @get:Rule val fixture = BackendFixture()

    private fun check(code: String): DiscountCode = runBlocking {
        val user = fixture.demoUser()
        val api = fixture.retrofit(useJson = false).create(DiscountCodeApi::class.java)
        val call = api.getDiscountCode(
            BasicAuth.of(user), user.appKey, user.accountId,
            origin = "48.8566,2.3522", destination = null, datetime = null, attributes = null,
            serviceLevelCode = null, partnerServiceCode = null, discountCode = code,
        )
        mapDiscountCode(fixture.executor.executeOnce(call))
    }

    @Test
    fun aKnownCodeIsMapped() {
        assertEquals(DiscountCode("BIENVENUE10", "Bienvenue", 10f, "10 € offerts sur votre course", "EUR"), check("bienvenue10"))
    }

    @Test
    fun anUnknownCodeIsADiscountCodeError() {
        val error = assertThrows(ApiErrors.ApiError::class.java) { check("FAUX") }
        assertEquals("discount_code.errors.not_found", error.errorCode())
        assertEquals("Code promo inconnu", error.errorMessage())
    }
}
