package app.service

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import api.BackendFixture
import app.environment.EnvironmentStateHolder
import app.model.User
import fr.quarevan.app.data.model.AccountLabel
import app.ui.context.getComponent
import fr.quarevan.app.ui.StartHost
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sync trigger of the environment's reference data: OnChange is due once per (user id,
 * selector value) and again only when the record of the last update is cleared, a branch the
 * service-level repository (whose selector is the user id, whose records are never cleared)
 * can't reach.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentUpdateFlowFactoryTest {
    @get:Rule val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
        StartHost.stop()
    }

    /** The account as the backend signs it in; [connect] keeps it as the connected one. */
    private fun login(login: String, password: String): User = runBlocking {
        app.getComponent().userRepository.validateUser(User("", null).apply { this.login = login; this.password = password }).user
    }

    private fun connect(user: User) = runBlocking { app.getComponent().userRepository.registerUser(user) }

    @Test
    fun onChangeIsDueOncePerUserAndValueAndAgainWhenTheRecordIsCleared() {
        StartHost.startBackend()
        val store = PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "environment.preferences_pb") })
        val records = EnvironmentStateHolder(store)
        val source = EnvironmentStateHolder.Source.SERVICE_LEVEL
        val due = CopyOnWriteArrayList<User>()
        scope.launch {
            EnvironmentUpdateFlowFactory(records, app.getComponent().userRepository)
                .create(source, EnvironmentUpdateFlowFactory.UpdateMode.OnChange { it.accountLabel?.title })
                .collect { due += it }
        }
        val demo = login(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD).also { connect(it) }
        StartHost.idleUntil { due.size == 1 }

        // A recorded update makes nothing due; a new value does, the same value again does not.
        runBlocking { records.update(source, demo) }
        val labelled = labelled("Travail").also { connect(it) }
        StartHost.idleUntil { due.size == 2 }
        connect(labelled("Travail"))
        runBlocking { store.edit { it.clear() } }
        StartHost.idleUntil { due.size == 3 }

        // Signed out, a record that comes and goes makes nothing due; the next user is.
        runBlocking { app.getComponent().userRepository.checkLogin() }
        Thread.sleep(500)
        runBlocking {
            records.update(source, labelled)
            store.edit { it.clear() }
        }
        val pro = login(BackendFixture.PRO_LOGIN, BackendFixture.PRO_PASSWORD).also { connect(it) }
        StartHost.idleUntil { due.size == 4 }
        assertEquals(listOf(demo, labelled, labelled, pro), due)
    }

    /** The demo account signed in again, under a label the user gave it. */
    private fun labelled(title: String) = login(BackendFixture.DEMO_LOGIN, BackendFixture.DEMO_PASSWORD).apply {
        accountLabel = AccountLabel(key).apply { this.title = title }
    }
}
