package fr.quarevan.app.startup

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.db.UserListAction
import app.preferences.PreferencesMigration
import app.ui.context.getComponent
import datastore.DataStoreOps
import fr.quarevan.app.ui.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start-up initializers that the manifest registers with androidx.startup, through the real
 * start: the application is created (the initializers run), then NavigationActivity starts.
 */
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun theLegacyMigrationHasRunAfterTheStart() {
        StartHost.startBackend()
        StartHost.launch()
        val dataStore = app.getComponent().generalDataStore
        val databaseFile = app.getDatabasePath(UserListAction.DATABASE_NAME)

        // The migration runs in the application scope, after create returned: the running version
        // lands in the DataStore, then the legacy database is opened at its current schema.
        val version = { runBlocking { DataStoreOps.read(dataStore, PreferencesMigration.lastInstalledVersionKey) } }
        StartHost.idleUntil { version() != null }
        assertEquals("10.6.4", version())
        StartHost.idleUntil {
            databaseFile.exists() && databaseVersion(databaseFile.path) == UserListAction.DATABASE_VERSION
        }
        assertEquals("aboAndroid6_15", runBlocking { DataStoreOps.read(dataStore, PreferencesMigration.webserviceVersionKey) })
    }

    @Test
    fun theAppLifecycleObserverFollowsTheProcess() {
        StartHost.startBackend()
        StartHost.launch()
        // The graph hands every initializer the same observer; it is the one the process lifecycle holds.
        val initializer = ProcessLifecycleObserverInitializer()
        app.getComponent().injectProcessLifecycleObserverInitializer(initializer)
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get(registry)
        val contains = observers.javaClass.getMethod("contains", Any::class.java)
        assertTrue(contains.invoke(observers, initializer.appLifeCycleObserver) as Boolean)
    }

    private fun databaseVersion(path: String): Int = try {
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { it.version }
    } catch (e: Exception) {
        -1
    }
}
