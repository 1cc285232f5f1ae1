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
 * The service-level catalogue, through the API and its entities: the app's ServiceLevelsFetcher
 * (which maps it) is not in the build yet. A vehicle by taxi code: VehicleHzRepositoryTest.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceLevelsApiTest {
    @get:Rule val fixture = BackendFixture()

    private val api by lazy { fixture.xmlApi<ServiceLevelsApi>() }

    @Test
    fun theCatalogueHasItsLevelsVehiclesAndOptions() = runBlocking {
        val user = fixture.demoUser()
        val catalogue = fixture.executor.executeWithRetry(api.getServiceLevels(BasicAuth.of(user), user.appKey, user.accountId))
        val levels = catalogue.serviceLevels!!.serviceLevelList!!
        assertEquals(listOf("STD", "VAN", "PREMIUM"), levels.map { it.id })
        assertEquals(listOf("5P", "6P", "7P"), levels[1].vehicles!!.vehicleList.map { it.vType })
        assertTrue(catalogue.optionList!!.optDescList!!.any { it.id == "ANIMAL" })
    }

    @Test
    fun aWrongPasswordIsAnInvalidUser() {
        val user = fixture.demoUser(password = "faux")
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { fixture.executor.executeWithRetry(api.getServiceLevels(BasicAuth.of(user), user.appKey, user.accountId)) }
        }
    }
}
