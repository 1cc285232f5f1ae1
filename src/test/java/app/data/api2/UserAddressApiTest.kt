package app.data.api2

import api.BackendFixture
import api.BasicAuth
import api.of
import app.error.ApiErrors
import app.xml.toXmlString
import fr.quarevan.app.data.net.entity.user.RestAddAlriVioRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.simpleframework.xml.core.Persister

/**
 * Saved addresses and address validation, through the APIs and their entities: the app's
 * repositories (account.UserAddressRepository, SourceLoader) and UserAddressMapper are not in the
 * build yet. The posted form is the app's request entity written as the app writes it.
 */
@RunWith(RobolectricTestRunner::class)
class UserAddressApiTest {
    @get:Rule val fixture = BackendFixture()

    private val user by lazy { fixture.demoUser() }
    private fun <T> call(call: retrofit2.Call<T>): T = runBlocking { fixture.executor.executeOnce(call) }

    @Test
    fun anAddressIsSavedFromAPlaceAndDeletedOnce() {
        val api = fixture.xmlApi<UserAddressApi>()
        val form = Persister().toXmlString(
            RestAddAlriVioRequest(label = "Gare", nbr = "", id = "place-gare-de-lyon", comment = "Hall 1", addressTagKey = "office")
        )
        val saved = call(api.createUserAddress(BasicAuth.of(user), user.appKey, user.accountId, form))
        assertEquals("Place Louis-Armand", saved.strName)
        assertEquals("Gare", saved.label)
        assertEquals("office", saved.addressTag!!.tagKey)
        assertEquals("Y", saved.idf)

        call(api.deleteUserAddress(BasicAuth.of(user), user.appKey, user.accountId, saved.key!!))
        val error = assertThrows(ApiErrors.ApiError::class.java) {
            call(api.deleteUserAddress(BasicAuth.of(user), user.appKey, user.accountId, saved.key!!))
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
