/*
 * Renames one column of the configuration table in place with a single ALTER TABLE, so every row
 * and stored value is kept unchanged.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ConfigBlacklistRenameMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
                    ALTER TABLE configuration
                    RENAME COLUMN g7_connect_blacklisted_account_ids
                    TO g7_connect_blacklisted_cod_abonnes
                """
        )
    }
}
