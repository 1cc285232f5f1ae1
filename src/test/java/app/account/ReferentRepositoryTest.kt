package app.account

import api.BackendFixture
import api.BasicAuth
import app.data.api2.ReferentApi
import app.data.mapper.ReferentMapper
import app.error.ApiErrors
import app.model.Referent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The company referent of a business account. */
@RunWith(RobolectricTestRunner::class)
class ReferentRepositoryTest {
    @get:Rule val fixture = BackendFixture()

    private val repository by lazy {
        ReferentRepository(fixture.xmlApi<ReferentApi>(), fixture.executor, BasicAuth, ReferentMapper())
    }

    @Test
    fun aBusinessAccountHasItsReferentAPrivateOneNone() = runBlocking {
        val pro = fixture.demoUser(BackendFixture.PRO_PASSWORD, BackendFixture.PRO_LOGIN)
        assertEquals(
            Referent("Jeanne Durand", "+33144556677", "+33144556678", "jeanne.durand@exemple.fr"),
            repository.fetchReferent(pro),
        )
        assertNull(repository.fetchReferent(fixture.demoUser()))
    }

    @Test
    fun aWrongPasswordIsAnInvalidUser() {
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.fetchReferent(fixture.demoUser(password = "faux")) }
        }
    }
}
