package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.error.ApiErrors
import app.model.ServiceLevel2
import app.model.User
import app.service.LoginService
import app.service.NotFoundException
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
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
import tws.StringDelimitedListMapper

/**
 * The service levels of the signed-in account, synced from GET serviceLevels/ into the
 * legacy database through the graph's serviceLevelRepository.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceLevelRepositoryImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendReplacement
    private lateinit var repository: LoginService

    @Before
    fun start() {
        backend = StartHost.startBackend()
        repository = app.getComponent().serviceLevelRepository
    }

    @After
    fun stop() = StartHost.stop()

    private fun signIn(login: String, password: String, beforeConnecting: () -> Unit = {}): User = runBlocking {
        val users = app.getComponent().userRepository
        users.validateUser(User("", null).apply { this.login = login; this.password = password }).user
            .also { beforeConnecting(); users.registerUser(it) }
    }

    /** The levels once the sync has saved them and ended (the syncing flag back to false). */
    private fun syncedLevels(): List<ServiceLevel2> = runBlocking {
        withTimeout(10_000) {
            repository.loginFlow().filterNotNull().first().also { repository.cityFlowProvider().first { !it } }
        }
    }

    @Test
    fun afterSignInTheLevelsComeWithVehiclesAndOptionsAndAreReadBackFromTheDatabase() {
        signIn(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD)
        val levels = syncedLevels()
        assertEquals(listOf("STD", "VAN", "PREMIUM"), levels.map { it.id })
        assertEquals(listOf(true, false, false), levels.map { it.isDefaultOffer })
        val van = levels[1]
        assertEquals(listOf("VAN_5P", "VAN_6P", "VAN_7P"), van.vehicles.map { it.id })
        assertEquals(listOf("ANIMAL", "BAGAGES"), van.vehicles.first().campaignRules.map { it.id })

        // The legacy option table has no price column: read back, the options have none.
        val stored = van.copy(vehicles = van.vehicles.map { v -> v.copy(campaignRules = v.campaignRules.map { it.copy(price = null) }) })
        assertEquals(stored, runBlocking { repository.login("VAN") })
        assertThrows(NotFoundException::class.java) { runBlocking { repository.login("NOPE") } }
    }

    @Test
    fun theFetcherSkipsG7PlusOrdersKnownLevelsInFixedSlotsAndLeavesOutOptionsAVehicleHas() {
        synchronized(backend.state()) {
            backend.state().serviceLevels += listOf(
                BackendState.ServiceLevel("G7PLUS", "Plus", "service_levels.plus", false, 14.0, 1.0, false,
                    listOf(BackendState.VehicleType("*2", "", 1, 4))),
                BackendState.ServiceLevel("G7VAN", "Van", "service_levels.g7van", false, 13.5, 1.3, false,
                    listOf(BackendState.VehicleType("7P", "ANIMAL;", 1, 7), BackendState.VehicleType("XX", "", 1, 4),
                        BackendState.VehicleType("5P", "", 1, 5))),
            )
        }
        signIn(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD)
        val levels = syncedLevels()
        assertEquals(listOf("STD", "VAN", "PREMIUM", "G7VAN"), levels.map { it.id })
        val g7van = levels.last().vehicles
        assertEquals(listOf("G7VAN_5P", "G7VAN_7P"), g7van.map { it.id })
        assertEquals(listOf(listOf("ANIMAL", "BAGAGES"), listOf("BAGAGES")), g7van.map { v -> v.campaignRules.map { it.id } })
    }

    @Test
    fun aFailedFetchIsLoggedNotThrownAndTheNextUserIsStillSynced() {
        // The password changes on the server between the login and the sync.
        val demo = signIn(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD) {
            synchronized(backend.state()) { backend.state().accountByLogin(BackendFixture.DEMO_LOGIN).password = "changé" }
        }
        StartHost.idleUntil { ShadowLog.getLogs().any { it.msg == "Service levels: sync done for user ${demo.id}" } }
        val error = ShadowLog.getLogs().single { it.msg == "An error occurred during service level synchronization." }
        assertTrue(error.throwable is ApiErrors.ApiError.UserInvalidException)
        assertEquals(false, repository.cityFlowProvider().value)
        assertNull(runBlocking { repository.loginFlow().first() })

        signIn(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD)
        assertEquals(3, syncedLevels().size)
    }

    @Test
    fun delimitedListsDropEmptyParts() {
        val mapper = StringDelimitedListMapper()
        assertEquals(listOf("A", "G"), mapper.map(";A;;G;"))
        assertEquals(emptyList<String>(), mapper.map(null))
    }
}
