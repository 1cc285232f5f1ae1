package app.account

import api.BackendFixture
import api.BasicAuth
import app.data.api2.PartnerApi
import app.data.mapper.ScheduleRestrictionMapper
import app.error.ApiErrors
import app.model.Coordinates
import app.model.PartnerServiceId
import app.model.RestrictionType
import app.model.ScheduleRestriction
import app.model.WeekDayTime
import fr.quarevan.app.data.mapper.PartnerMapper
import fr.quarevan.app.data.mapper.PartnerServiceMapper
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Partners: the partner networks with their cities and services, and the services serving a place. */
@RunWith(RobolectricTestRunner::class)
class PartnerRepositoryTest {
    @get:Rule val fixture = BackendFixture()

    private val repository by lazy {
        PartnerRepository(
            fixture.xmlApi<PartnerApi>(), fixture.executor, BasicAuth,
            PartnerMapper(fixture.logger, ScheduleRestrictionMapper(fixture.logger)), PartnerServiceMapper(),
        )
    }

    @Test
    fun partnersComeWithTheirCitiesServicesAndTimeWindows() = runBlocking {
        val lyon = repository.fetchPartners(fixture.demoUser()).first { it.id == "P-LYON" }
        assertEquals("Taxis du Rhône", lyon.name)
        assertEquals("FR", lyon.country!!.code)
        assertEquals(listOf("Lyon"), lyon.cities.map { it.name })
        assertEquals("Europe/Paris", lyon.timeZone.id)
        val service = lyon.services.single()
        assertEquals(listOf("*2"), service.vehicles.map { it.plate })
        assertEquals(
            ScheduleRestriction(
                WeekDayTime(DayOfWeek.MONDAY, LocalTime.of(6, 0)), WeekDayTime(DayOfWeek.SUNDAY, LocalTime.of(22, 0)),
                RestrictionType.IMMEDIATE,
            ),
            service.scheduleRestrictions.last(),
        )

        val lyonCentre = Coordinates(45.7640, 4.8357)
        assertEquals(listOf(PartnerServiceId("LYON-TAXI")), repository.fetchPartnerServices(fixture.demoUser(), lyonCentre, null))
    }

    @Test
    fun aWrongPasswordIsAnInvalidUserEvenAfterTheRetry() {
        assertThrows(ApiErrors.ApiError.UserInvalidException::class.java) {
            runBlocking { repository.fetchPartners(fixture.demoUser(password = "faux")) }
        }
    }
}
