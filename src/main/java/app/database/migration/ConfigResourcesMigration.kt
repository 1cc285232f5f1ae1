/*
 * Rebuilds the configuration and resources tables into a new column layout while keeping their
 * rows. Each table goes through the same four steps in a fixed order: create a replacement table,
 * copy rows across, drop the old table, and rename the replacement to the old name. Rows that
 * would break a NOT NULL column of the new layout are left behind instead of failing the copy. The
 * configuration rebuild finishes completely before the resources rebuild begins, and each step
 * relies on the one before it having run.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds no state of its own: the start and end versions are handed straight to Room's Migration,
 * and Room calls migrate when it upgrades a database across that version range.
 */
class ConfigResourcesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * Runs six statements per table, in sequence. The old tables must already have every column
     * named in the SELECT lists below, or execSQL throws "no such column" and none of the later
     * statements run. A thrown error stops the migration at that point, so the order of the
     * statements matters.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        // Rebuild the configuration table in a new temporary table
        val createLocalTemporaryConfigTable = """
            CREATE TABLE IF NOT EXISTS `configuration_new` (
             `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
             `ride_follow_pos_refresh` INTEGER NOT NULL, 
             `ride_follow_first_stage_unassigned` INTEGER NOT NULL DEFAULT 0, 
             `ride_follow_second_stage_unassigned` INTEGER NOT NULL DEFAULT 0,
             `radar_refresh_period` INTEGER NOT NULL,
             `radar_refresh_distance` REAL NOT NULL, 
             `radar_nb_max` INTEGER NOT NULL,
             `radar_drv_state` TEXT NOT NULL,
             `radar_gps_max` INTEGER NOT NULL,
             `address_proximity_radius` REAL NOT NULL,
             `address_label_home` TEXT NOT NULL,
             `address_label_work` TEXT NOT NULL,
             `feature_passenger_nb_filter_is_enabled` INTEGER NOT NULL,
             `feature_music_configuration_is_enabled` INTEGER NOT NULL,
             `feature_music_configuration_is_new` INTEGER NOT NULL,
             `feature_kiosk_configuration_is_enabled` INTEGER NOT NULL,
             `feature_kiosk_configuration_is_new` INTEGER NOT NULL,
             `feature_waiting_option_is_enabled` INTEGER NOT NULL,
             `booking_advance_max_window` INTEGER NOT NULL,
             `card_validity_margin` INTEGER,
             `tip_max_tip_amount` INTEGER,
             `tip_default_tip_amount` INTEGER,
             `last_update_resources_tz` INTEGER NOT NULL DEFAULT 0,
             `last_update_tutorials_tz` INTEGER NOT NULL DEFAULT 0,
             `walking_guides_tz` INTEGER NOT NULL DEFAULT 0,
             `maintenance_starting_date` INTEGER NOT NULL DEFAULT 0,
             `maintenance_end_date` INTEGER NOT NULL DEFAULT 0,
             `maintenance_text` TEXT NOT NULL DEFAULT '',
             `maintenance_text_call_g7` TEXT NOT NULL DEFAULT '',
             `overload_starting_date` INTEGER NOT NULL DEFAULT 0,
             `overload_end_date` INTEGER NOT NULL DEFAULT 0,
             `overload_text` TEXT NOT NULL DEFAULT '',
             `overload_text_call_g7` TEXT NOT NULL DEFAULT '',
             `terms_version` TEXT,
             `terms_content_hash` TEXT,
             `terms_content_ext` TEXT,
             `geolocation_confirmation_accuracy_in_meter` REAL NOT NULL)
        """.trimIndent()
        // Because of IF NOT EXISTS, a leftover configuration_new table with the same name makes
        // this statement do nothing. The copy then lands in that existing table, whatever its
        // columns are. The DEFAULT clauses are not used by the copy below, since it supplies every
        // column explicitly. They only take effect for later inserts that leave those columns out.
        // Because id is declared AUTOINCREMENT, SQLite records the highest id it has seen in
        // sqlite_sequence.
        db.execSQL(createLocalTemporaryConfigTable)

        // Copy the data - rows with a null required column are ignored
        val copyLocalConfigDataQuery = """
            INSERT INTO configuration_new (
             `id`, 
             `ride_follow_pos_refresh`, 
             `ride_follow_first_stage_unassigned`, 
             `ride_follow_second_stage_unassigned`,
             `radar_refresh_period`,
             `radar_refresh_distance`, 
             `radar_nb_max`,
             `radar_drv_state`,
             `radar_gps_max`,
             `address_proximity_radius`,
             `address_label_home`,
             `address_label_work`,
             `feature_passenger_nb_filter_is_enabled`,
             `feature_music_configuration_is_enabled`,
             `feature_music_configuration_is_new`,
             `feature_kiosk_configuration_is_enabled`,
             `feature_kiosk_configuration_is_new`,
             `feature_waiting_option_is_enabled`,
             `booking_advance_max_window`,
             `card_validity_margin`,
             `tip_max_tip_amount`,
             `tip_default_tip_amount`,
             `last_update_resources_tz`,
             `last_update_tutorials_tz`,
             `walking_guides_tz`,
             `maintenance_starting_date`,
             `maintenance_end_date`,
             `maintenance_text`,
             `maintenance_text_call_g7`,
             `overload_starting_date`,
             `overload_end_date`,
             `overload_text`,
             `overload_text_call_g7`,
             `terms_version`,
             `terms_content_hash`,
             `terms_content_ext`,
             `geolocation_confirmation_accuracy_in_meter`)
             SELECT
             `id`, 
             `ride_follow_pos_refresh`, 
             `ride_follow_first_stage_unassigned`, 
             `ride_follow_second_stage_unassigned`, 
             `radar_refresh_period`, 
             `radar_refresh_distance`, 
             `radar_nb_max`, 
             `radar_drv_state`, 
             `radar_gps_max`, 
             `address_proximity_radius`, 
             `address_label_home`, 
             `address_label_work`, 
             `feature_passenger_nb_filter_is_enabled`, 
             `feature_music_configuration_is_enabled`, 
             `feature_music_configuration_is_new`, 
             `feature_kiosk_configuration_is_enabled`, 
             `feature_kiosk_configuration_is_new`,
             `feature_waiting_option_is_enabled`, 
             `booking_advance_max_window`, 
             `card_validity_margin`, 
             `tip_max_tip_amount`, 
             `tip_default_tip_amount`, 
             `last_update_resources_tz`, 
             `last_update_tutorials_tz`, 
             `walking_guides_tz`, 
             `maintenance_starting_date`, 
             `maintenance_end_date`, 
             `maintenance_text`, 
             `maintenance_text_call_g7`, 
             `overload_starting_date`, 
             `overload_end_date`, 
             `overload_text`, 
             `overload_text_call_g7`, 
             `terms_version`, 
             `terms_content_hash`, 
             `terms_content_ext`, 
             `geolocation_confirmation_accuracy_in_meter`
             FROM configuration
             WHERE NOT (
                `id` IS NULL OR
                `ride_follow_pos_refresh` IS NULL OR
                `ride_follow_first_stage_unassigned` IS NULL OR
                `ride_follow_second_stage_unassigned` IS NULL OR
                `radar_refresh_period` IS NULL OR
                `radar_refresh_distance` IS NULL OR
                `radar_nb_max` IS NULL OR
                `radar_drv_state` IS NULL OR
                `radar_gps_max` IS NULL OR
                `address_proximity_radius` IS NULL OR
                `address_label_home` IS NULL OR
                `address_label_work` IS NULL OR
                `feature_passenger_nb_filter_is_enabled` IS NULL OR
                `feature_music_configuration_is_enabled` IS NULL OR
                `feature_music_configuration_is_new` IS NULL OR
                `feature_kiosk_configuration_is_enabled` IS NULL OR
                `feature_kiosk_configuration_is_new` IS NULL OR
                `feature_waiting_option_is_enabled` IS NULL OR
                `booking_advance_max_window` IS NULL OR
                `last_update_resources_tz` IS NULL OR
                `last_update_tutorials_tz` IS NULL OR
                `walking_guides_tz` IS NULL OR
                `maintenance_starting_date` IS NULL OR
                `maintenance_end_date` IS NULL OR
                `maintenance_text` IS NULL OR
                `maintenance_text_call_g7` IS NULL OR
                `overload_starting_date` IS NULL OR
                `overload_end_date` IS NULL OR
                `overload_text` IS NULL OR
                `overload_text_call_g7` IS NULL OR
                `geolocation_confirmation_accuracy_in_meter` IS NULL
             )
        """.trimIndent()
        // The WHERE NOT (a IS NULL OR b IS NULL ...) form keeps a row only if every listed column
        // is non-null. For example, an old row whose radar_drv_state is NULL is skipped entirely,
        // which can leave configuration empty after the migration. The columns that are nullable
        // in the new layout (card_validity_margin, the three tip and terms columns) are not in the
        // test, so a NULL in them still lets the row through. Ids are copied as they are, so each
        // kept row keeps its identity, and the AUTOINCREMENT counter moves up to the largest
        // copied id.
        db.execSQL(copyLocalConfigDataQuery)

        // The old table has to be dropped before the rename, because configuration_new cannot take
        // a name that is still in use. Dropping it also drops its indexes and triggers. This
        // migration creates no secondary index on the new table, so only the primary key remains
        // afterwards. Rows that the filter above skipped are lost at this point.
        db.execSQL("DROP TABLE configuration")

        // After this rename, code that uses the name configuration reads the rebuilt layout. From
        // now on nothing uses the name configuration_new, so it is free again.
        db.execSQL("ALTER TABLE configuration_new RENAME TO configuration")

        // Rebuild the resources table the same way
        val categoriesResourcesRenameQuery = """
            CREATE TABLE IF NOT EXISTS `resources_new` (
               `resources_id` INTEGER NOT NULL,
               `category_tag` TEXT NOT NULL DEFAULT '',
                `peak_hours_info` TEXT,
                `app_launch_error_g7_phone_number` TEXT,
                `espresso_title` TEXT,
                `espresso_hint` TEXT,
                `green_tree_name` TEXT NOT NULL,
                `green_tree_duration` INTEGER NOT NULL,
                `map_banner_imprecise_location_message` TEXT NOT NULL,
                `map_banner_one_pending_booking_message` TEXT NOT NULL,
                `map_banner_multiple_pending_bookings_message` TEXT NOT NULL,
                `booking_history_customer_service_lost_and_found_email` TEXT NOT NULL,
                `booking_history_customer_service_complaint_email` TEXT NOT NULL,
                `booking_history_email_form_lost_and_found` TEXT NOT NULL,
                `booking_history_email_form_complaint` TEXT NOT NULL,
                `subscription_promotion_le_club_link` TEXT,
                `subscription_promotion_business_pass_link` TEXT,
                `music_alert` TEXT,
                `music_playlist_spotify` TEXT,
                `music_playlist_deezer` TEXT,
                `music_playlist_youtube` TEXT,
                `music_playlist_qobuz` TEXT,
                `faq_web_link` TEXT,
                `loyalty_program_threshold_point_number` INTEGER,
                `loyalty_program_reward_amount` INTEGER,
                `loyalty_program_web_link` TEXT,
                `loyalty_program_lost_and_found_service_phone_number` TEXT,
                `loyalty_program_text` TEXT,
                `loyalty_program_app_link` TEXT,
                `museum_pass_mail_text` TEXT,
                `subscription_mail_text` TEXT,
                `loyalty_program_customer_service_phone_numbers_ivory` TEXT,
                `loyalty_program_customer_service_phone_numbers_silver` TEXT,
                `loyalty_program_customer_service_phone_numbers_gold` TEXT,
                `loyalty_program_customer_service_phone_numbers_platinium` TEXT,
                `kiosk_historic_number` INTEGER,
                `kiosk_historic_size` INTEGER,
                `kiosk_text` TEXT,
                `kiosk_no_access_title` TEXT,
                `kiosk_no_access_text` TEXT,
                `warning_message_id` INTEGER,
                `warning_message_tag` TEXT,
                `warning_message_title` TEXT,
                `warning_message_text` TEXT,
                `warning_message_starting_date` INTEGER,
                `warning_message_end_date` INTEGER,
                `warning_message_is_dismissable` INTEGER,
                `warning_message_is_auto_dismissable` INTEGER,
                `warning_message_duration` INTEGER,
                `warning_message_link_text` TEXT,
                `warning_message_link` TEXT,
                `warning_message_max_display_time` INTEGER,
                `warning_message_display_period` INTEGER,
                `warning_message_image_alternative_text` TEXT,
                `warning_message_image_url` TEXT,
               PRIMARY KEY(`resources_id`))
        """.trimIndent()

        // Same pattern as the configuration table. PRIMARY KEY(resources_id) on a NOT NULL integer
        // makes each id unique. app_launch_error_g7_phone_number exists in the new layout but is
        // not in the copy list below, so it is NULL on every row carried over. IF NOT EXISTS has
        // the same effect as before: if a table named resources_new is already present, this
        // creation is skipped and the copy goes into that table.
        db.execSQL(categoriesResourcesRenameQuery)

        // Only the columns that are NOT NULL in resources_new are tested, so a row with, say, a
        // NULL kiosk_text is still copied, while a row with a NULL green_tree_name is dropped.
        // category_tag is both read from the old table and tested here, so its DEFAULT '' does not
        // fill in NULLs during the copy; those rows are skipped instead. Column order must match
        // between the INSERT list and the SELECT list, because SQLite pairs the values by
        // position, not by name.
        val copyExistingResources = """
            INSERT INTO resources_new (
               `resources_id`,
               `category_tag`, 
                `peak_hours_info`, 
                `espresso_title`, 
                `espresso_hint`, 
                `green_tree_name`, 
                `green_tree_duration`, 
                `map_banner_imprecise_location_message`, 
                `map_banner_one_pending_booking_message`, 
                `map_banner_multiple_pending_bookings_message`, 
                `booking_history_customer_service_lost_and_found_email`, 
                `booking_history_customer_service_complaint_email`, 
                `booking_history_email_form_lost_and_found`, 
                `booking_history_email_form_complaint`, 
                `subscription_promotion_le_club_link`,
                `subscription_promotion_business_pass_link`, 
                `music_alert`,
                `music_playlist_spotify`, 
                `music_playlist_deezer`, 
                `music_playlist_youtube`, 
                `music_playlist_qobuz`, 
                `faq_web_link`, 
                `loyalty_program_threshold_point_number`, 
                `loyalty_program_reward_amount`, 
                `loyalty_program_web_link`, 
                `loyalty_program_lost_and_found_service_phone_number`, 
                `loyalty_program_text`, 
                `loyalty_program_app_link`, 
                `museum_pass_mail_text`, 
                `subscription_mail_text`, 
                `loyalty_program_customer_service_phone_numbers_ivory`, 
                `loyalty_program_customer_service_phone_numbers_silver`, 
                `loyalty_program_customer_service_phone_numbers_gold`, 
                `loyalty_program_customer_service_phone_numbers_platinium`, 
                `kiosk_historic_number`, 
                `kiosk_historic_size`, 
                `kiosk_text`, 
                `kiosk_no_access_title`, 
                `kiosk_no_access_text`, 
                `warning_message_id`, 
                `warning_message_tag`, 
                `warning_message_title`, 
                `warning_message_text`, 
                `warning_message_starting_date`, 
                `warning_message_end_date`, 
                `warning_message_is_dismissable`, 
                `warning_message_is_auto_dismissable`, 
                `warning_message_duration`, 
                `warning_message_link_text`, 
                `warning_message_link`, 
                `warning_message_max_display_time`, 
                `warning_message_display_period`, 
                `warning_message_image_alternative_text`, 
                `warning_message_image_url`)
                SELECT
               `resources_id`,
               `category_tag`,
                `peak_hours_info`,
                `espresso_title`,
                `espresso_hint`,
                `green_tree_name`,
                `green_tree_duration`,
                `map_banner_imprecise_location_message`,
                `map_banner_one_pending_booking_message`,
                `map_banner_multiple_pending_bookings_message`,
                `booking_history_customer_service_lost_and_found_email`,
                `booking_history_customer_service_complaint_email`,
                `booking_history_email_form_lost_and_found`,
                `booking_history_email_form_complaint`,
                `subscription_promotion_le_club_link`,
                `subscription_promotion_business_pass_link`,
                `music_alert`,
                `music_playlist_spotify`,
                `music_playlist_deezer`,
                `music_playlist_youtube`,
                `music_playlist_qobuz`,
                `faq_web_link`,
                `loyalty_program_threshold_point_number`,
                `loyalty_program_reward_amount`,
                `loyalty_program_web_link`,
                `loyalty_program_lost_and_found_service_phone_number`,
                `loyalty_program_text`,
                `loyalty_program_app_link`,
                `museum_pass_mail_text`,
                `subscription_mail_text`,
                `loyalty_program_customer_service_phone_numbers_ivory`,
                `loyalty_program_customer_service_phone_numbers_silver`,
                `loyalty_program_customer_service_phone_numbers_gold`,
                `loyalty_program_customer_service_phone_numbers_platinium`,
                `kiosk_historic_number`,
                `kiosk_historic_size`,
                `kiosk_text`,
                `kiosk_no_access_title`,
                `kiosk_no_access_text`,
                `warning_message_id`,
                `warning_message_tag`,
                `warning_message_title`,
                `warning_message_text`,
                `warning_message_starting_date`,
                `warning_message_end_date`,
                `warning_message_is_dismissable`,
                `warning_message_is_auto_dismissable`,
                `warning_message_duration`,
                `warning_message_link_text`,
                `warning_message_link`,
                `warning_message_max_display_time`,
                `warning_message_display_period`,
                `warning_message_image_alternative_text`,
                `warning_message_image_url`
                FROM resources
                WHERE NOT (
                `resources_id` IS NULL OR
                `category_tag` IS NULL OR
                `green_tree_name` IS NULL OR
                `green_tree_duration` IS NULL OR
                `map_banner_imprecise_location_message` IS NULL OR
                `map_banner_one_pending_booking_message` IS NULL OR
                `map_banner_multiple_pending_bookings_message` IS NULL OR
                `booking_history_customer_service_lost_and_found_email` IS NULL OR
                `booking_history_customer_service_complaint_email` IS NULL OR
                `booking_history_email_form_lost_and_found` IS NULL OR
                `booking_history_email_form_complaint` IS NULL
                )
        """.trimIndent()
        // If the old table holds two rows with the same resources_id, the primary key rejects the
        // second one. The insert then fails with a constraint error and the drop and rename below
        // never run.
        db.execSQL(copyExistingResources)

        // The drop has to come after the copy has succeeded, because after this line the old rows
        // can no longer be read. Any index or trigger on the old resources table is removed along
        // with it.
        db.execSQL("DROP TABLE resources")

        // The rename completes the swap. Afterwards resources has the new layout and contains only
        // the rows that passed the null filter, with their original ids.
        db.execSQL("ALTER TABLE resources_new RENAME TO resources")

    }
}
