/*
 * Upgrades the Room database across one version step by running a fixed series of SQL statements,
 * including statements that rebuild existing tables. It creates the `address`, `referent`,
 * `warning_message` and warning-message link tables, and rebuilds `resources` and its
 * warning-follow link table by copying rows into new tables. It drops and recreates the tutorial
 * tables without copying their rows, so tutorial content has to be loaded again afterwards. It
 * also adds new columns and indexes. The steps run in sequence inside `migrate`, partly through
 * `db.execSQL` and partly in groups passed to `MigrationSqlRunner.executeAll`, and several later
 * steps depend on tables made or renamed by earlier ones.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.work.MigrationSqlRunner

/**
 * The caller passes both version numbers, so the same migration class can be registered for
 * whichever step needs this schema. Room compares the migrated schema with its entity definitions,
 * so every column type, NOT NULL flag, default and index written here must match the entities
 * exactly.
 */
class ResourcesWarningMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    /**
     * Room calls this when opening a database whose stored version matches `startVersion`. Each
     * statement depends on the tables left by the ones before it, so reordering the blocks can
     * break the migration, for example by copying from a table that has already been dropped.
     */
    override fun migrate(db: SupportSQLiteDatabase) {

        // IF NOT EXISTS leaves an existing `address` table untouched, even if its columns differ.
        // This table has to exist before `user_address` is created further down, because that
        // table's foreign key points at `address_id`.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `address` (\n" +
                        " `address_id` TEXT NOT NULL,\n" +
                        " `latitude` REAL NOT NULL,\n" +
                        " `longitude` REAL NOT NULL,\n" +
                        " `street_number` TEXT,\n" +
                        " `street_number_suffix` TEXT,\n" +
                        " `street` TEXT, \n" +
                        " `city` TEXT,\n" +
                        " `postal_code` TEXT,\n" +
                        " `country_code` TEXT,\n" +
                        " `country_name` TEXT,\n" +
                        " `phone` TEXT,\n" +
                        " `canonical_name` TEXT,\n" +
                        " `is_in_ile_de_france` INTEGER,\n" +
                        " PRIMARY KEY(`address_id`)\n" +
                        " )"
        )

        // Created empty. Nothing in this migration fills or references it, and an existing table
        // with this name is kept as it is.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `referent` (\n" +
                    " `referent_user_id` TEXT NOT NULL,\n" +
                    " `email` TEXT,\n" +
                    " `name` TEXT,\n" +
                    " `phone` TEXT,\n" +
                    " `fax` TEXT,\n" +
                    " PRIMARY KEY(`referent_user_id`)\n" +
                    " )"
        )

        // SQLite cannot change an existing table's columns in place, so `resources` is rebuilt:
        // the new layout is created under a temporary name, filled from the old table, and then
        // renamed. The two `ride_follow_click_to_call_*` columns at the end are new. Because they
        // are NOT NULL, they need DEFAULT '' so the copied rows can be inserted without values for
        // them.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `resources_new`\n" +
                        " (`resources_id` INTEGER NOT NULL,\n" +
                        " `category_tag` TEXT NOT NULL DEFAULT '',\n" +
                        " `peak_hours_info` TEXT,\n" +
                        " `app_launch_error_g7_phone_number` TEXT,\n" +
                        " `espresso_title` TEXT,\n" +
                        " `espresso_hint` TEXT,\n" +
                        " `estimate_prices_immediate_approach_price_in_euro` REAL, \n" +
                        " `estimate_prices_advance_approach_price_in_euro` REAL, \n" +
                        " `estimate_prices_passenger_price_in_euro` REAL, \n" +
                        " `green_tree_name` TEXT NOT NULL, \n" +
                        " `green_tree_duration` INTEGER NOT NULL, \n" +
                        " `map_banner_imprecise_location_message` TEXT NOT NULL, \n" +
                        " `map_banner_one_pending_booking_message` TEXT NOT NULL, \n" +
                        " `map_banner_multiple_pending_bookings_message` TEXT NOT NULL, \n" +
                        " `booking_history_customer_service_lost_and_found_email` TEXT NOT NULL, \n" +
                        " `booking_history_customer_service_complaint_email` TEXT NOT NULL, \n" +
                        " `booking_history_email_form_lost_and_found` TEXT NOT NULL, \n" +
                        " `booking_history_email_form_complaint` TEXT NOT NULL, \n" +
                        " `subscription_promotion_le_club_link` TEXT, \n" +
                        " `subscription_promotion_business_pass_link` TEXT, \n" +
                        " `music_alert` TEXT, \n" +
                        " `music_playlist_spotify` TEXT,\n" +
                        " `music_playlist_deezer` TEXT,\n" +
                        " `music_playlist_youtube` TEXT,\n" +
                        " `music_playlist_qobuz` TEXT,\n" +
                        " `faq_web_link` TEXT,\n" +
                        " `loyalty_program_threshold_point_number` INTEGER,\n" +
                        " `loyalty_program_reward_amount` INTEGER,\n" +
                        " `loyalty_program_web_link` TEXT,\n" +
                        " `loyalty_program_lost_and_found_service_phone_number` TEXT,\n" +
                        " `loyalty_program_text` TEXT,\n" +
                        " `loyalty_program_app_link` TEXT,\n" +
                        " `museum_pass_mail_text` TEXT,\n" +
                        " `subscription_mail_text` TEXT,\n" +
                        " `loyalty_program_customer_service_phone_numbers_ivory` TEXT,\n" +
                        " `loyalty_program_customer_service_phone_numbers_silver` TEXT,\n" +
                        " `loyalty_program_customer_service_phone_numbers_gold` TEXT,\n" +
                        " `loyalty_program_customer_service_phone_numbers_platinium` TEXT,\n" +
                        " `kiosk_historic_number` INTEGER,\n" +
                        " `kiosk_historic_size` INTEGER,\n" +
                        " `kiosk_text` TEXT,\n" +
                        " `kiosk_no_access_title` TEXT,\n" +
                        " `kiosk_no_access_text` TEXT,\n" +
                        " `ride_follow_click_to_call_g7_phone_number` TEXT NOT NULL DEFAULT '',\n" +
                        " `ride_follow_click_to_call_driver_phone_number` TEXT NOT NULL DEFAULT '',\n" +
                        " PRIMARY KEY(`resources_id`))"
        )

        // The INSERT lists every column of `resources_new` except the two new click-to-call
        // columns, so each copied row gets '' in both. A row from the old table with NULL in a
        // column that is now NOT NULL, such as `green_tree_name`, makes the insert fail and stops
        // the migration. The copy has to finish before `DROP TABLE resources`, and the rename
        // comes last so that the final table has the name the entities expect. The warning-follow
        // link table is then created under a temporary name for the same copy-and-rename rebuild.
        MigrationSqlRunner.executeAll(db,
                "INSERT INTO `resources_new` (\n" +
                        " `resources_id`,\n" +
                        " `category_tag`,\n" +
                        " `peak_hours_info`,\n" +
                        " `app_launch_error_g7_phone_number`,\n" +
                        " `espresso_title`,\n" +
                        " `espresso_hint`,\n" +
                        " `estimate_prices_immediate_approach_price_in_euro`, \n" +
                        " `estimate_prices_advance_approach_price_in_euro`, \n" +
                        " `estimate_prices_passenger_price_in_euro`, \n" +
                        " `green_tree_name`, \n" +
                        " `green_tree_duration`, \n" +
                        " `map_banner_imprecise_location_message`, \n" +
                        " `map_banner_one_pending_booking_message`, \n" +
                        " `map_banner_multiple_pending_bookings_message`, \n" +
                        " `booking_history_customer_service_lost_and_found_email`, \n" +
                        " `booking_history_customer_service_complaint_email`, \n" +
                        " `booking_history_email_form_lost_and_found`, \n" +
                        " `booking_history_email_form_complaint`, \n" +
                        " `subscription_promotion_le_club_link`, \n" +
                        " `subscription_promotion_business_pass_link`, \n" +
                        " `music_alert`, \n" +
                        " `music_playlist_spotify`,\n" +
                        " `music_playlist_deezer`,\n" +
                        " `music_playlist_youtube`,\n" +
                        " `music_playlist_qobuz`,\n" +
                        " `faq_web_link`,\n" +
                        " `loyalty_program_threshold_point_number`,\n" +
                        " `loyalty_program_reward_amount`,\n" +
                        " `loyalty_program_web_link`,\n" +
                        " `loyalty_program_lost_and_found_service_phone_number`,\n" +
                        " `loyalty_program_text`,\n" +
                        " `loyalty_program_app_link`,\n" +
                        " `museum_pass_mail_text`,\n" +
                        " `subscription_mail_text`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_ivory`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_silver`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_gold`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_platinium`,\n" +
                        " `kiosk_historic_number`,\n" +
                        " `kiosk_historic_size`,\n" +
                        " `kiosk_text`,\n" +
                        " `kiosk_no_access_title`,\n" +
                        " `kiosk_no_access_text`)\n" +
                        " SELECT\n" +
                        " `resources_id`,\n" +
                        " `category_tag`,\n" +
                        " `peak_hours_info`,\n" +
                        " `app_launch_error_g7_phone_number`,\n" +
                        " `espresso_title`,\n" +
                        " `espresso_hint`,\n" +
                        " `estimate_prices_immediate_approach_price_in_euro`, \n" +
                        " `estimate_prices_advance_approach_price_in_euro`, \n" +
                        " `estimate_prices_passenger_price_in_euro`, \n" +
                        " `green_tree_name`, \n" +
                        " `green_tree_duration`, \n" +
                        " `map_banner_imprecise_location_message`, \n" +
                        " `map_banner_one_pending_booking_message`, \n" +
                        " `map_banner_multiple_pending_bookings_message`, \n" +
                        " `booking_history_customer_service_lost_and_found_email`, \n" +
                        " `booking_history_customer_service_complaint_email`, \n" +
                        " `booking_history_email_form_lost_and_found`, \n" +
                        " `booking_history_email_form_complaint`, \n" +
                        " `subscription_promotion_le_club_link`, \n" +
                        " `subscription_promotion_business_pass_link`, \n" +
                        " `music_alert`, \n" +
                        " `music_playlist_spotify`,\n" +
                        " `music_playlist_deezer`,\n" +
                        " `music_playlist_youtube`,\n" +
                        " `music_playlist_qobuz`,\n" +
                        " `faq_web_link`,\n" +
                        " `loyalty_program_threshold_point_number`,\n" +
                        " `loyalty_program_reward_amount`,\n" +
                        " `loyalty_program_web_link`,\n" +
                        " `loyalty_program_lost_and_found_service_phone_number`,\n" +
                        " `loyalty_program_text`,\n" +
                        " `loyalty_program_app_link`,\n" +
                        " `museum_pass_mail_text`,\n" +
                        " `subscription_mail_text`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_ivory`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_silver`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_gold`,\n" +
                        " `loyalty_program_customer_service_phone_numbers_platinium`,\n" +
                        " `kiosk_historic_number`,\n" +
                        " `kiosk_historic_size`,\n" +
                        " `kiosk_text`,\n" +
                        " `kiosk_no_access_title`,\n" +
                        " `kiosk_no_access_text`\n" +
                        " FROM 'resources'",

                "DROP TABLE resources",

                "ALTER TABLE resources_new RENAME TO resources",

                "CREATE TABLE IF NOT EXISTS `resources_warning_follow_cross_ref_new`\n" +
                        " (`resources_id` INTEGER NOT NULL,\n" +
                        " `warning_follow_id` INTEGER NOT NULL,\n" +
                        " `warning_follow_position` INTEGER NOT NULL DEFAULT 0, \n" +
                        " PRIMARY KEY(`resources_id`, `warning_follow_id`))")

        // Only the two key columns are copied, so each existing link gets the default
        // `warning_follow_position` of 0. A duplicated (`resources_id`, `warning_follow_id`) pair
        // in the old table would break the new composite primary key and fail the insert. Dropping
        // the old table also drops its indexes, which is why the `resources_id` index is created
        // again after the rename. The index on `warning_follow_id` is added separately further
        // down.
        MigrationSqlRunner.executeAll(
                db,
                "INSERT INTO `resources_warning_follow_cross_ref_new` (\n" +
                        " `resources_id`,\n" +
                        " `warning_follow_id`)\n" +
                        " SELECT\n" +
                        " `resources_id`,\n" +
                        " `warning_follow_id`\n" +
                        " FROM `resources_warning_follow_cross_ref`",

                "DROP TABLE `resources_warning_follow_cross_ref`",

                "ALTER TABLE\n" +
                        " resources_warning_follow_cross_ref_new\n" +
                        " RENAME TO resources_warning_follow_cross_ref",

                "CREATE INDEX IF NOT EXISTS" +
                        " `index_resources_warning_follow_cross_ref_resources_id`\n" +
                        " ON `resources_warning_follow_cross_ref` (`resources_id`)"
            )

        // This new link table joins resources to warning messages through a composite key. It gets
        // an index on each column so that lookups from either side avoid a full scan. The `DROP
        // TABLE tutorial_section` at the end of this group has no IF EXISTS, so the migration
        // fails if that table is missing. Its rows are discarded and are not copied into the table
        // created next.
        MigrationSqlRunner.executeAll(
                db,
                " CREATE TABLE IF NOT EXISTS `resources_warning_message_cross_ref` \n" +
                        " (`resources_id` INTEGER NOT NULL, \n" +
                        " `warning_message_id` INTEGER NOT NULL, \n" +
                        " PRIMARY KEY(`resources_id`, `warning_message_id`)\n" +
                        " )",

                "CREATE INDEX IF NOT EXISTS" +
                        " `index_resources_warning_message_cross_ref_resources_id` \n" +
                        " ON `resources_warning_message_cross_ref` (`resources_id`)",

                " CREATE INDEX IF NOT EXISTS" +
                        " `index_resources_warning_message_cross_ref_warning_message_id` \n" +
                        " ON `resources_warning_message_cross_ref` (`warning_message_id`)",
                "DROP TABLE `tutorial_section`"
            )

        // `tutorial_section` is recreated empty with a text `id` key and a `category_tag` that
        // defaults to ''. Its picture table is then dropped and recreated with a foreign key to
        // it. Because of ON DELETE CASCADE, deleting a section also deletes its pictures. The
        // index on the foreign key column lets that cascade, and joins on this column, find the
        // picture rows without scanning the whole table.
        MigrationSqlRunner.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `tutorial_section`\n" +
                        " (`id` TEXT NOT NULL, \n" +
                        " `id_section` INTEGER NOT NULL, \n" +
                        " `category_tag` TEXT NOT NULL DEFAULT '', \n" +
                        " `title` TEXT NOT NULL, \n" +
                        " `position` INTEGER NOT NULL, \n" +
                        " PRIMARY KEY(`id`))",

                "DROP TABLE `tutorial_section_picture`",

                "CREATE TABLE IF NOT EXISTS `tutorial_section_picture`\n" +
                        " (`id` TEXT NOT NULL,\n" +
                        " `fk_tutorial_section_tutorial_section_picture` TEXT NOT NULL,\n" +
                        " `position` INTEGER NOT NULL,\n" +
                        " `alternative_text` TEXT NOT NULL,\n" +
                        " `url` TEXT NOT NULL,\n" +
                        " PRIMARY KEY(`id`),\n" +
                        " FOREIGN KEY(`fk_tutorial_section_tutorial_section_picture`)\n" +
                        " REFERENCES `tutorial_section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",

                "CREATE INDEX IF NOT EXISTS `index_tutorial_section_picture_fk_tutorial_section_tutorial_section_picture`\n" +
                        " ON `tutorial_section_picture` (`fk_tutorial_section_tutorial_section_picture`)"
            )

        // `user_address` refers to `address` through a foreign key with NO ACTION, so an address
        // row that is still referenced cannot be deleted while foreign keys are enforced. The
        // index on `address_id` supports that check. The ALTER TABLE gives every existing
        // `warning_follow` row NULL in `tutorial_section_id`, and it fails if that column is
        // already present.
        MigrationSqlRunner.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `tws_option`\n" +
                        " (`tws_option_id` TEXT NOT NULL,\n" +
                        " `tag` TEXT,\n" +
                        " `label` TEXT NOT NULL,\n" +
                        " `info` TEXT,\n" +
                        " `price` REAL,\n" +
                        " PRIMARY KEY(`tws_option_id`)\n" +
                        " )",

                "CREATE TABLE IF NOT EXISTS `user_address`\n" +
                        " (`tws_user_address_id` TEXT NOT NULL, \n" +
                        " `user_id` TEXT NOT NULL, \n" +
                        " `address_id` TEXT NOT NULL, \n" +
                        " `type` TEXT NOT NULL, \n" +
                        " `key` TEXT NOT NULL, \n" +
                        " `label` TEXT, \n" +
                        " `comment` TEXT, \n" +
                        " `tag_key` TEXT, \n" +
                        " PRIMARY KEY(`tws_user_address_id`), \n" +
                        " FOREIGN KEY(`address_id`) \n" +
                        " REFERENCES `address`(`address_id`) \n" +
                        " ON UPDATE NO ACTION \n" +
                        " ON DELETE NO ACTION \n" +
                        " )",

                "CREATE INDEX IF NOT EXISTS `index_user_address_address_id`\n" +
                        " ON user_address (`address_id`)",

                "ALTER TABLE `warning_follow`\n" +
                        " ADD COLUMN `tutorial_section_id` INTEGER DEFAULT NULL"
            )

        // Completes the indexing of the rebuilt warning-follow link table. It must run after the
        // rename above, because the index is created on the final table name.
        db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_resources_warning_follow_cross_ref_warning_follow_id`\n" +
                        " ON `resources_warning_follow_cross_ref` (`warning_follow_id`)"
        )

        // Created empty with a key that matches `warning_message_id` in the link table, although
        // no foreign key ties the two tables together. The flag columns are INTEGER because SQLite
        // has no boolean type, and Room stores Kotlin Boolean values as 0 or 1.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `warning_message`\n" +
                        " (`warning_message_id` INTEGER NOT NULL,\n" +
                        " `tag` TEXT NOT NULL,\n" +
                        " `title` TEXT,\n" +
                        " `text` TEXT,\n" +
                        " `starting_date` INTEGER NOT NULL,\n" +
                        " `end_date` INTEGER NOT NULL,\n" +
                        " `is_dismissable` INTEGER NOT NULL,\n" +
                        " `is_auto_dismissable` INTEGER NOT NULL,\n" +
                        " `duration` INTEGER NOT NULL,\n" +
                        " `link_text` TEXT,\n" +
                        " `link` TEXT,\n" +
                        " `max_display_time` INTEGER NOT NULL,\n" +
                        " `display_period` INTEGER NOT NULL,\n" +
                        " `position` INTEGER NOT NULL,\n" +
                        " `image_alternative_text` TEXT,\n" +
                        " `image_url` TEXT,\n" +
                        " PRIMARY KEY(`warning_message_id`)\n" +
                        " )"
        )

    }

}
