package app.partner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.error.ApiErrors
import app.model.Referent
import app.model.User
import app.service.ProfileRepository
import app.ui.context.getComponent
import fr.quarevan.app.data.model.AccountLabel
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubs.backend.BackendReplacement

/**
 * The company referent of the signed-in account, synced from GET contactInt/ into
 * the Room table referent once per new user id, through the graph's referentRepository.
 */
@RunWith(RobolectricTestRunner::class)
class ReferentSyncManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendReplacement
    private lateinit var referents: ProfileRepository
    private val jeanne = Referent("Jeanne Durand", "+33144556677", "+33144556678", "jeanne.durand@exemple.fr")

    @Before
    fun start() {
        backend = StartHost.startBackend()
        // The app's start started the repository (RepositoryInitializer).
        referents = app.getComponent().referentRepository
    }

    @After
    fun stop() = StartHost.stop()

    /** The account as the backend signs it in; [connect] keeps it as the connected one. */
    private fun login(login: String, password: String): User = runBlocking {
        app.getComponent().userRepository.validateUser(User("", null).apply { this.login = login; this.password = password }).user
    }

    private fun signIn(login: String, password: String): User = login(login, password).also { connect(it) }

    private fun connect(user: User) = runBlocking { app.getComponent().userRepository.registerUser(user) }

    private fun logs(message: String) = ShadowLog.getLogs().filter { it.msg == message && it.tag != "android" } // not Datadog's logcat copy

    private fun awaitSyncs(user: User, count: Int) =
        StartHost.idleUntil { logs("Referent: sync done for user ${user.id}").size >= count }

    @Test
    fun aBusinessAccountGetsItsReferentAPrivateOneNoneOneSyncPerNewUser() {
        val pro = signIn(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD)
        awaitSyncs(pro, 1)
        assertEquals(jeanne, runBlocking { referents.loadProfileData() })

        // The same account again (signed in anew, under a label) starts no second sync.
        connect(login(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD).apply { accountLabel = AccountLabel(key) })
        val demo = signIn(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD)
        awaitSyncs(demo, 1)
        assertNull(runBlocking { referents.loadProfileData() })
        assertEquals(1, logs("Referent: sync started for user ${pro.id}").size)
    }

    @Test
    fun aBackendErrorIsLoggedAndKeepsTheRowANullAnswerDeletesIt() {
        val proAccount = synchronized(backend.state()) { backend.state().accountByLogin(BackendFixture.PRO_LOGIN) }
        val pro = signIn(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD)
        awaitSyncs(pro, 1)
        val demo = signIn(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD)
        awaitSyncs(demo, 1)

        synchronized(backend.state()) { proAccount.password = "changé" }
        connect(pro)
        awaitSyncs(pro, 2)
        val warning = logs("Error during Referent update. Non essential data.\n We can ignore it.").single()
        assertTrue(warning.throwable is ApiErrors.ApiError.UserInvalidException)
        assertEquals(jeanne, runBlocking { referents.loadProfileData() })

        synchronized(backend.state()) {
            proAccount.password = BackendFixture.PRO_PASSWORD
            proAccount.referent = null
        }
        connect(demo)
        awaitSyncs(demo, 2)
        connect(pro)
        awaitSyncs(pro, 3)
        assertNull(runBlocking { referents.loadProfileData() })
    }
}
