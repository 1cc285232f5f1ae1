package address

import api.BackendFixture
import app.data.api2.AddressApi
import app.model.AddressDetails
import app.model.Coordinates
import app.model.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendReplacement

/** The Île-de-France check of a pick-up, through the backend's address check. */
@RunWith(RobolectricTestRunner::class)
class CheckIfAddressIsInIleDeFranceUseCaseTest {
    @get:Rule val fixture = BackendFixture()

    private val useCase by lazy {
        CheckIfAddressIsInIleDeFranceUseCase(fixture.logger, fixture.executor, fixture.xmlApi<AddressApi>())
    }

    private fun address(line1: String, city: String, postalCode: String, latitude: Double, longitude: Double) =
        Destination.OnAddress(AddressDetails(Coordinates(latitude, longitude), line1 = line1, city = city, postalCode = postalCode))

    @Test
    fun aParisAddressIsInAndALyonOneIsRefused() = runBlocking {
        val rivoli = address("10 rue de Rivoli", "Paris", "75004", 48.8556, 2.3580)
        val lyon = address("12 rue de la République", "Lyon", "69002", 45.7640, 4.8357)
        assertEquals(true, useCase(rivoli).getOrNull()!!.isInIleDeFrance)
        assertEquals(false, useCase(lyon).getOrNull()!!.isInIleDeFrance)
    }

    @Test
    fun noAnswerIsAFailureOfTheCheck() = runBlocking {
        val api = fixture.xmlApi<AddressApi>()
        BackendReplacement.stop()
        val outcome = CheckIfAddressIsInIleDeFranceUseCase(fixture.logger, fixture.executor, api)(
            address("10 rue de Rivoli", "Paris", "75004", 48.8556, 2.3580),
        )
        assertNotNull(outcome.errorOrNull())
    }
}
