package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The automatic step from 6 to 7. The explicit migrations around it show what it adds: 5→6
 * rebuilds configuration and resources without these columns, 7→8 renames
 * g7_connect_blacklisted_account_ids and 8→9 copies the estimate_prices columns, while the
 * version-9 schema holds the two new configuration columns with their DEFAULT 0.
 */
class AutoMigration6To7(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `configuration` ADD COLUMN `g7_connect_blacklisted_account_ids` TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE `configuration` ADD COLUMN `poi_event_display_radius` REAL NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `configuration` ADD COLUMN `feature_events_poi_is_enabled` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `resources` ADD COLUMN `estimate_prices_immediate_approach_price_in_euro` REAL DEFAULT NULL")
        db.execSQL("ALTER TABLE `resources` ADD COLUMN `estimate_prices_advance_approach_price_in_euro` REAL DEFAULT NULL")
        db.execSQL("ALTER TABLE `resources` ADD COLUMN `estimate_prices_passenger_price_in_euro` REAL DEFAULT NULL")
    }
}
