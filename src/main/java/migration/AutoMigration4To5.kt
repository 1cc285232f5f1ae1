package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The automatic step from 4 to 5. The tree holds no schema of version 5, and the explicit
 * migrations around this step (3→4 and 5→6) read and write the same configuration and resources
 * columns, so no change of this step is known: it runs no statement. A file whose version-4
 * schema differs from what later steps expect fails Room's schema check after the last step.
 */
class AutoMigration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
