package common

import app.db.DatabaseMigration
import app.preferences.PreferencesMigration

/**
 * The start-up migration of the legacy storage: the SharedPreferences moved to the DataStore and
 * cleaned by app version ([preferencesMigration]), and the legacy ORMLite database brought up to
 * its current schema ([databaseMigration], its open helper).
 */
class LegacyDatabaseMigration(
    val preferencesMigration: PreferencesMigration,
    val databaseMigration: DatabaseMigration,
)
