package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.info.AppInfo
import app.model.Version
import datastore.DataStoreOps
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The DataStore preferences outlive the process: each "restart" drops the DataStore (its scope
 * ends) and opens a new one, with new stores, on the same file.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesRestartTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Runs [block] against a DataStore on the file "general", then shuts that DataStore down. */
    private fun <T> withAppRun(block: suspend (DataStore<Preferences>) -> T): T = runBlocking {
        val job = Job()
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("general")
        }
        try {
            block(dataStore)
        } finally {
            job.cancelAndJoin()
        }
    }

    @Test
    fun shownDatesSurviveARestartOnePerPrefix() {
        val first = ZonedDateTime.parse("2024-03-01T10:00:00Z")
        val later = ZonedDateTime.parse("2024-03-05T18:30:00Z")
        withAppRun { dataStore ->
            val store = ShownDatesStore(dataStore)
            store.recordVoucherCreationDate("u1", first)
            store.recordVoucherCreationDate("u1", later)
            store.recordAlertWithoutVoucherDate("u2", first)
        }

        withAppRun { dataStore ->
            val store = ShownDatesStore(dataStore)
            // The second record for u1 replaced the first.
            assertEquals(later.toInstant(), store.getLastVoucherCreationDate("u1")!!.toInstant())
            assertEquals(1, DataStoreOps.read(dataStore, ShownDatesStore.voucherCreationDatesKey)!!.size)
            assertEquals(first.toInstant(), store.getLastAlertWithoutVoucherDate("u2")!!.toInstant())
            assertNull(store.getLastAlertWithoutVoucherDate("u1"))
        }
    }

    @Test
    fun migratedSharedPreferencesAndTheInstalledVersionSurviveARestart() {
        val legacy = context.getSharedPreferences("legacy_prefs", Context.MODE_PRIVATE)
        legacy.edit().putString("LAST_INSTALLED_VERSION", "8.0.0").putString("favorite_city", "0075").commit()
        val cache = context.getSharedPreferences("legacy_cache", Context.MODE_PRIVATE)
        cache.edit().putLong("42_servicelevel_last_update", 1L).commit()

        withAppRun { dataStore ->
            PreferencesMigration(
                legacy, cache, AppInfo("fr.quarevan.app", "Quarevan", "abo", "debug", Version(10, 4, 0), 1040),
                SharedPreferencesMigration(context, "legacy_prefs"), dataStore,
            ).migrate()
        }
        // The legacy files are emptied once their values are in the DataStore.
        assertTrue(legacy.all.isEmpty())
        assertTrue(cache.all.isEmpty())

        withAppRun { dataStore ->
            assertEquals("0075", DataStoreOps.read(dataStore, stringPreferencesKey("favorite_city")))
            assertEquals("10.4.0", DataStoreOps.read(dataStore, PreferencesMigration.lastInstalledVersionKey))
            assertEquals("aboAndroid6_15", DataStoreOps.read(dataStore, PreferencesMigration.webserviceVersionKey))
        }
    }
}
