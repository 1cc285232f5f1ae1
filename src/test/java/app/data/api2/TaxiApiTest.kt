package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Taxis around, ETAs, availability and price, through the API and its entities: the app's
 * repository (AroundRemoteDataSource) and mapper (TaxiMapper) are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class TaxiApiTest {
    @get:Rule val fixture = BackendFixture()

    private val api by lazy { fixture.xmlApi<TaxiApi>() }
    private val user by lazy { fixture.demoUser() }
    private val hotelDeVille = "48.8566,2.3522"

    private fun dispo(origin: String, destination: String?) = runBlocking {
        fixture.executor.executeOnce(
            api.getTaxiDispo(
                BasicAuth.of(user), user.appKey, user.accountId, origin, destination, null, null, "STD", null,
                null, null, null, 1, null, null, null,
            )
        )
    }

    @Test
    fun taxisAroundHaveTheirPositionAndEtaAndARideItsQuote() = runBlocking {
        val radar = fixture.executor.executeOnce(
            api.getTaxisAroundByPosition(BasicAuth.of(user), user.appKey, user.accountId, "48.8566", "2.3522", 3000, "5", null, null, "STD")
        )
        assertTrue(radar.listTaxi!!.isNotEmpty())
        assertTrue(radar.listTaxi!!.all { it.pos!!.latitude > 48.8 && it.compatibility!!.serviceLevelList!!.any { l -> l.id == "STD" } })
        val eta = fixture.executor.executeOnce(api.getEta(BasicAuth.of(user), user.appKey, user.accountId, "48.8566", "2.3522", "STD", null))
        assertEquals(radar.eta, eta.etas.etasItemList!!.single().eta)

        val quote = dispo(hotelDeVille, "48.8443,2.3743")
        assertEquals("STD", quote.serviceLevel())
        assertEquals(radar.eta, quote.delay())
        val prices = quote.ridePrices()!!.estimatedMeter()!!
        assertTrue(prices.minimum()!!.toDouble() < prices.maximum()!!.toDouble())
    }

    @Test
    fun noTaxiNearIsCabNotAvailable() {
        val error = assertThrows(ApiErrors.ApiError::class.java) { dispo("45.7640,4.8357", null) }
        assertEquals("cmd.exceptions.cab_not_available", error.errorCode())
    }
}
