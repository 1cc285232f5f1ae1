package app.account

import api.BackendFixture
import api.BasicAuth
import app.data.api2.KioskApi
import app.data.mapper.EmptyMappers
import app.error.ApiErrors
import java.time.Clock
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Whether the press kiosk is open for the account (06:00 to 22:00, Paris time, at the replacement). */
@RunWith(RobolectricTestRunner::class)
class KioskRepositoryTest {
    @get:Rule val fixture = BackendFixture()

    private val repository by lazy { KioskRepository(fixture.xmlApi<KioskApi>(), fixture.executor, BasicAuth, EmptyMappers()) }

    private fun at(time: String) =
        fixture.backend.setClock(Clock.fixed(ZonedDateTime.parse(time).toInstant(), java.time.ZoneOffset.UTC))

    @Test
    fun openByDayClosedAtNight() = runBlocking {
        at("2024-06-03T12:00:00+02:00")
        assertTrue(repository.isKioskOpen(fixture.demoUser()))
        at("2024-06-03T23:30:00+02:00")
        assertFalse(repository.isKioskOpen(fixture.demoUser()))
    }

    @Test
    fun anUnknownLoginIsAnInvalidUser() {
        val stranger = fixture.demoUser().apply { login = "inconnu@exemple.fr" }
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.isKioskOpen(stranger) }
        }
    }
}
