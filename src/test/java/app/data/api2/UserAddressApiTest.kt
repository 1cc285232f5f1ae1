package app.data.api2

import api.BackendFixture
import api.BasicAuth
import app.account.UserAddressRepository
import app.address.AddressSanitizer
import app.data.mapper.UserAddressMapper
import app.model.AddressType
import app.tws.TwsBooleanMapper
import app.error.ApiErrors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.simpleframework.xml.core.Persister

/**
 * Saved addresses through the app's account.UserAddressRepository and UserAddressMapper; address
 * validation through the API and its entities (SourceLoader is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class UserAddressApiTest {
    @get:Rule val fixture = BackendFixture()

    private val user by lazy { fixture.demoUser() }
    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

    @Test
    fun anAddressIsSavedFromAPlaceThroughTheRepositoryAndAnUnknownOneIsNotUpdated() {
        val repository = UserAddressRepository(
            fixture.executor,
            BasicAuth,
            fixture.xmlApi<UserAddressApi>(),
            UserAddressMapper(Persister(), AddressSanitizer(), TwsBooleanMapper()),
        )
        val saved = runBlocking {
            repository.addAlriVio(user, "place-gare-de-lyon", "0612345678", AddressType.WORK, null, "10", "Hall 1")
        }
        assertEquals("10 Place Louis-Armand", saved.details.line1)
        assertEquals("0612345678", saved.label)
        assertEquals("Hall 1", saved.comment)
        assertEquals("office", saved.tagKey)
        assertEquals(true, saved.details.isFavorite)

        val error = assertThrows(ApiErrors.ApiError::class.java) {
            runBlocking { repository.updateAlriVio(user, "place-gare-de-lyon", AddressType.HOME, "UA-unknown", null, null) }
        }
        assertEquals("adresses_controller.errors.not_found", error.errorCode())
    }

    @Test
    fun anAddressInTheRegionIsAcceptedOneOutsideRefused() {
        val api = fixture.xmlApi<AddressApi>()
        call(api.validateAddress("Y", "10", null, "rue de Rivoli", "Paris", "75004", "48.8556", "2.3600", "FR"))
        val error = assertThrows(ApiErrors.ApiError::class.java) {
            call(api.validateAddress("Y", "1", null, "place Bellecour", "Lyon", "69002", "45.7578", "4.8320", "FR"))
        }
        assertEquals("address.errors.outside_idf", error.errorCode())
    }
}
