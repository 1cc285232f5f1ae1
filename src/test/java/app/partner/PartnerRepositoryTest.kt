package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.environment.EnvironmentStateHolder
import app.error.ApiErrors
import app.error.ApiException
import app.injection3.AppComponent
import app.model.Coordinates
import app.model.PartnerServiceId
import app.model.RestrictionType
import app.model.ScheduleRestriction
import app.model.User
import app.model.WeekDayTime
import app.service.CityRepository
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendReplacement
import stubs.backend.BackendState

/**
 * The partners of the signed-in user, synced from GET hub/partners/ into the legacy
 * ORMLite database when the backend's partner date changes, through the graph's partnerRepository.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendReplacement
    private lateinit var partners: CityRepository

    @Before
    fun start() {
        backend = StartHost.startBackend()
        partners = app.getComponent().partnerRepository
    }

    @After
    fun stop() = StartHost.stop()

    private fun signIn(beforeConnecting: () -> Unit = {}): User = runBlocking {
        val component = app.getComponent()
        component.userRepository.validateUser(
            User("", null).apply { login = BackendFixture.DEMO_LOGIN; password = BackendFixture.DEMO_PASSWORD },
        ).user.also { beforeConnecting(); component.userRepository.registerUser(it) }
    }

    /** The graph's record of the last syncs (private to the graph: read as it holds it). */
    private fun environment(): EnvironmentStateHolder =
        (AppComponent::class.java.getDeclaredField("environmentStateHolder\$delegate")
            .apply { isAccessible = true }.get(app.getComponent()) as Lazy<*>).value as EnvironmentStateHolder

    private fun lastUpdate(user: User) = runBlocking { environment().lastUpdate(EnvironmentStateHolder.Source.PARTNER, user).first() }

    private fun logs(message: String) = ShadowLog.getLogs().filter { it.msg == message && it.tag != "android" } // not Datadog's logcat copy

    private fun awaitSyncs(user: User, count: Int) =
        StartHost.idleUntil { logs("Partners: sync done for user ${user.id}").size >= count }

    @Test
    fun theUsersPartnersAreStoredAndReadBackWholeAndAPartnerWithoutTimeZoneIsDropped() {
        synchronized(backend.state()) {
            backend.state().partners += BackendState.Partner(
                "P-SANS", "Taxis sans fuseau", "partner", "FR", "France", null,
                BackendState.City("ANNECY", "Annecy", 45.8992, 6.1294),
                listOf(BackendState.PartnerService("SANS-TAXI", "*2", "00000-62359", "00000-62359")),
            )
        }
        val user = signIn()
        awaitSyncs(user, 1)
        assertNotNull(lastUpdate(user))

        val stored = runBlocking { partners.updateCity(user) }
        assertEquals(listOf("P-LYON", "P-NICE"), stored.map { it.id }.sorted())
        val lyon = stored.first { it.id == "P-LYON" }
        assertEquals("Taxis du Rhône", lyon.name)
        assertEquals("FR", lyon.country!!.code)
        assertEquals(listOf("Lyon"), lyon.cities.map { it.name })
        assertEquals("Europe/Paris", lyon.timeZone.id)
        val service = lyon.services.single()
        assertEquals(listOf("*2"), service.vehicles.map { it.plate })
        assertTrue(
            ScheduleRestriction(
                WeekDayTime(DayOfWeek.MONDAY, LocalTime.of(6, 0)), WeekDayTime(DayOfWeek.SUNDAY, LocalTime.of(22, 0)),
                RestrictionType.IMMEDIATE,
            ) in service.scheduleRestrictions,
        )
        assertEquals("Lyon", runBlocking { partners.searchCities("Lyon") }?.name)

        runBlocking {
            assertEquals("P-NICE", partners.findCity("NICE-TAXI", user).id)
            assertEquals("P-LYON", partners.findCity("P-LYON", user).id)
            assertEquals(
                listOf("P-LYON", "P-NICE"),
                partners.saveCities(listOf("LYON-TAXI", "NICE-TAXI", "LYON-TAXI").map(::PartnerServiceId), user).map { it.id },
            )
            assertEquals(listOf(PartnerServiceId("LYON-TAXI")), partners.fetchCityServices(user, Coordinates(45.7640, 4.8357), null))
        }
        assertThrows(ApiException::class.java) { runBlocking { partners.findCity("SANS-TAXI", user) } }
    }

    @Test
    fun theRecordIsDroppedOnlyForANewerBackendPartnerDateAndThePartnersAreSyncedAgain() {
        val user = signIn()
        // The sign-in and the user's state each start a sync: the record stands once one of them
        // has stored the partners.
        StartHost.idleUntil { lastUpdate(user) != null }
        val recorded = lastUpdate(user)!!

        runBlocking { environment().refreshState(User(user.id, null).apply { partnerToken = recorded.minusSeconds(1) }) }
        assertEquals(recorded, lastUpdate(user))

        runBlocking { environment().refreshState(User(user.id, null).apply { partnerToken = ZonedDateTime.now().plusHours(1) }) }
        awaitSyncs(user, 2)
        assertNotNull(lastUpdate(user))
        assertEquals(2, logs("Partners: sync started for user ${user.id}").size)
    }

    @Test
    fun aRefusedPartnerListIsLoggedAndRecordsNoUpdate() {
        // The password changes on the server between the login and the sync.
        val user = signIn { synchronized(backend.state()) { backend.state().accountByLogin(BackendFixture.DEMO_LOGIN).password = "changé" } }
        awaitSyncs(user, 1)
        val warning = logs("Error during partners update. Non essential data.\n We can ignore it.").single()
        assertTrue(warning.throwable is ApiErrors.ApiError.UserInvalidException)
        assertNull(lastUpdate(user))
        assertEquals(emptyList<Any>(), runBlocking { partners.updateCity(user) })
    }
}
