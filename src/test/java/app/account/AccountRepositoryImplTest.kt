package app.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import api.BasicAuth
import app.data.api2.AccountApi
import app.data.api2.LoyaltyApi
import app.data.mapper.LoyaltyProgramMapper
import app.data.mapper.VoucherMapper
import app.error.ApiErrors
import app.model.CivilityType
import app.model.LoyaltyPromotionCode
import app.util.DateFormats
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Loyalty: the program read from the profile and the promotion codes. */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryImplTest {
    @get:Rule val fixture = BackendFixture()

    private val repository by lazy {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        AccountRepositoryImpl(
            fixture.xmlApi<AccountApi>(), fixture.xmlApi<LoyaltyApi>(),
            LoyaltyProgramMapper(resources, VoucherMapper()), BasicAuth, fixture.executor,
        )
    }

    @Test
    fun theProgramHasItsCardLevelPointsAndTheCodesTheirExpiry() = runBlocking {
        fixture.backend.setClock(Clock.fixed(ZonedDateTime.parse("2024-06-03T12:00:00+02:00").toInstant(), ZoneOffset.UTC))
        val program = repository.getLoyaltyInfo(fixture.demoUser())!!
        assertEquals(1200, program.points)
        assertEquals(CivilityType.SILVER, program.level)
        assertEquals(100, program.pointsExpiringSoon)
        // The expiry carries no zone: it is read in the device's.
        assertEquals(LocalDateTime.parse("2024-09-01T00:00:00"), program.expirationDate!!.toLocalDateTime())

        assertEquals(
            listOf(LoyaltyPromotionCode("FIDELITE5", ZonedDateTime.parse("2028-10-01T02:00:00+0200", DateFormats.expirationDate))),
            repository.getPromotionCodes(fixture.demoUser()),
        )
    }

    @Test
    fun aWrongPasswordIsAnInvalidUser() {
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.getPromotionCodes(fixture.demoUser(password = "faux")) }
        }
    }
}
