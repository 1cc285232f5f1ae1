package app.data.api2

import api.BackendFixture
import api.BasicAuth
import app.account.PoiRepository
import app.address.AddressSanitizer
import app.data.mapper.MeetingPointFactory
import app.data.mapper.PoiTypeMapper
import app.data.mapper.TwsBooleanHolder
import app.error.ApiErrors
import app.model.User
import app.tws.TwsBooleanMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The POI requests' error path, through the app's account.PoiRepository against the backend
 * replacement (the POIs themselves: app.partner.PoiSyncRepositoryTest).
 */
@RunWith(RobolectricTestRunner::class)
class PoiApiTest {
    @get:Rule val fixture = BackendFixture()

    private val user by lazy { fixture.demoUser() }
    private val repository by lazy {
        val booleans = TwsBooleanMapper()
        PoiRepository(
            fixture.xmlApi<PoiApi>(),
            fixture.executor,
            BasicAuth,
            MeetingPointFactory(AddressSanitizer(), TwsBooleanHolder(booleans), PoiTypeMapper()),
            PoiTypeMapper(),
            booleans,
        )
    }

    @Test
    fun anUnknownLoginIsAnInvalidUser() {
        val stranger = User(user.accountId, null).apply {
            login = "inconnu@exemple.fr"
            password = "x"
            accountId = user.accountId
            appKey = user.appKey
        }
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.fetchPois(stranger) }
        }
    }
}
