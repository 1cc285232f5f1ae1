package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Availability (dispo) refused through the API and its entities. A quote and its reading are
 * tested through the order cart (CartRepositoryImplTest); taxis around and ETAs through the app's
 * repositories (TaxiRadarRepositoryTest, AroundRemoteDataSourceTest).
 */
@RunWith(RobolectricTestRunner::class)
class TaxiApiTest {
    @get:Rule val fixture = BackendFixture()

    private val api by lazy { fixture.xmlApi<TaxiApi>() }
    private val user by lazy { fixture.demoUser() }

    private fun dispo(origin: String, destination: String?) = runBlocking {
        fixture.executor.executeOnce(
            api.getTaxiDispo(
                BasicAuth.of(user), user.appKey, user.accountId, origin, destination, null, null, "STD", null,
                null, null, null, 1, null, null, null,
            )
        )
    }

    @Test
    fun noTaxiNearIsCabNotAvailable() {
        val error = assertThrows(ApiErrors.ApiError::class.java) { dispo("45.7640,4.8357", null) }
        assertEquals("cmd.exceptions.cab_not_available", error.errorCode())
    }
}
