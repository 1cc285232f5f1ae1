package fr.quarevan.app.startup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseMigration
import app.db.UserListAction
import app.info.AppInfo
import app.log.RecordingLogger
import app.model.Version
import app.preferences.PreferencesMigration
import common.LegacyDatabaseMigration
import dao.UserDao
import fr.quarevan.app.data.db.model.UserOrmLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start-up migration (runLegacyMigration) on a legacy ORMLite file of schema version 6 and on a
 * fresh install: the preferences move to the DataStore and the database reaches version 22.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyMigrationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var helper: DatabaseMigration? = null

    @After
    fun tearDown() {
        helper?.close()
        scope.cancel()
    }

    private fun migration(): LegacyDatabaseMigration {
        val preferences = context.getSharedPreferences("legacy_prefs", Context.MODE_PRIVATE)
        val cache = context.getSharedPreferences("legacy_cache", Context.MODE_PRIVATE)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
            context.preferencesDataStoreFile("general")
        }
        val appInfo = AppInfo("fr.quarevan.app", "Quarevan", "abo", "debug", Version(10, 4, 0), 1040)
        val preferencesMigration = PreferencesMigration(
            preferences, cache, appInfo, SharedPreferencesMigration(context, "legacy_prefs"), dataStore,
        )
        return LegacyDatabaseMigration(preferencesMigration, DatabaseMigration(context).also { helper = it })
    }

    private fun tables(db: SQLiteDatabase): Set<String> =
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
            buildSet { while (c.moveToNext()) add(c.getString(0)) }
        }

    private fun columns(db: SQLiteDatabase, table: String): Set<String> =
        db.rawQuery("PRAGMA table_info(`$table`)", null).use { c ->
            buildSet { while (c.moveToNext()) add(c.getString(1)) }
        }

    @Test
    fun aVersion6FileIsUpgradedInPlaceAndItsUserIsReadBack() {
        // The file as version 6 left it: USER before the loyalty, subscriber-code and destination
        // columns, and the REFERENCE table that a later version drops.
        val file = context.getDatabasePath(UserListAction.DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE `USER` (`id` VARCHAR, `login` VARCHAR, `email` VARCHAR, `title` VARCHAR, " +
                    "`first_name` VARCHAR, `last_name` VARCHAR, `booking_name` VARCHAR, `telephone` VARCHAR, " +
                    "`app_key` VARCHAR, `password` VARCHAR, `account_id` VARCHAR, `cgu_date_accepted` VARCHAR, " +
                    "`cgu_version_accepted` VARCHAR, `g7_contact_phone` VARCHAR, `connect_allowed` SMALLINT DEFAULT 0, " +
                    "`preference_option` VARCHAR, `preference_vehicle` VARCHAR, `last_cnx` VARCHAR, " +
                    "`nb_bookings` INTEGER, `nb_ratable` INTEGER, `booking_not_ratable_dialog` BLOB, " +
                    "`is_private_account_available` SMALLINT, `private_account_login` VARCHAR, " +
                    "`is_international_address` SMALLINT, `is_mandatory_address` SMALLINT, " +
                    "`is_national_address` SMALLINT, `is_pro` SMALLINT, `order` INTEGER, `ref_format` VARCHAR, " +
                    "`ref_type` INTEGER, `label_id` VARCHAR, `cat_label` VARCHAR, `cat_tag` VARCHAR, " +
                    "`saga7_user_id` VARCHAR, PRIMARY KEY (`id`))",
            )
            db.execSQL("CREATE TABLE `REFERENCE` (`id` VARCHAR, PRIMARY KEY (`id`))")
            db.execSQL(
                "INSERT INTO `USER` (`id`, `login`, `first_name`, `account_id`, `order`, `is_pro`) " +
                    "VALUES ('42', 'marie@exemple.fr', 'Marie', '42', 3, 1)",
            )
            db.execSQL("INSERT INTO `REFERENCE` (`id`) VALUES ('R1')")
            db.version = 6
        }
        context.getSharedPreferences("legacy_prefs", Context.MODE_PRIVATE).edit()
            .putString("LAST_INSTALLED_VERSION", "9.2.0").commit()

        val migration = migration()
        runBlocking { runLegacyMigration(migration) }

        val db = migration.databaseMigration.readableDatabase
        assertEquals(UserListAction.DATABASE_VERSION, db.version)
        val tables = tables(db)
        assertFalse("REFERENCE" in tables)
        assertTrue(tables.containsAll(listOf("LOYALTY_VOUCHER", "WARNING_DISPLAY_RULE", "SCHEDULE_RESTRICTION", "PARTNER_POI")))
        assertTrue(
            columns(db, "USER").containsAll(
                listOf("loyalty_activated", "level", "points", "points_expiring_soon", "expiration_date",
                    "loyalty_voucher", "partner_services_url", "default_service_level", "cod_abonne",
                    "is_destination_mandatory"),
            ),
        )

        // The app's own DAO reads the old row through the current entity, new columns at their defaults.
        val user = UserDao(RecordingLogger(), UserOrmLite::class.java, migration.databaseMigration).findById("42")!!
        assertEquals("marie@exemple.fr", user.login)
        assertEquals(3, user.order)
        assertEquals("Marie", user.firstName)
        assertEquals("", user.codAbonne)
        assertFalse(user.isDestinationMandatory)

        // The version read from the old preferences was replaced by the running one, in the DataStore.
        val dataStore = migration.preferencesMigration
        assertEquals(Version(10, 4, 0), runBlocking { dataStore.readStoredVersion() })
        assertTrue(context.getSharedPreferences("legacy_prefs", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun aFreshInstallGetsEveryTableAtTheCurrentVersion() {
        val migration = migration()
        runBlocking { runLegacyMigration(migration) }

        val db = migration.databaseMigration.readableDatabase
        assertEquals(UserListAction.DATABASE_VERSION, db.version)
        assertTrue(tables(db).containsAll(listOf("USER", "CREDIT_CARD", "PARTNER", "POI", "SERVICELEVEL", "WARNING_DISPLAY_RULE")))
        assertNull(UserDao(RecordingLogger(), UserOrmLite::class.java, migration.databaseMigration).findById("42"))
    }
}
