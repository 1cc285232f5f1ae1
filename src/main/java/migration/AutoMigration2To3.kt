package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The automatic step from 2 to 3. The tree holds no schema of version 2 or 3, so no change of
 * this step is known: it runs no statement. A file migrated through it fails Room's schema check
 * after the last step if versions 2 and 3 differed.
 */
class AutoMigration2To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
