package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Room file of schema version 8 opened by the app's provider: its registered migration 8 to 9
 * brings it to the current schema, which Room validates, and the stored rows stay.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMigrationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aVersion8FileIsMigratedTo9AndKeepsItsRows() {
        val file = context.getDatabasePath("room_database").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            VERSION_8_SCHEMA.forEach(db::execSQL)
            db.execSQL(
                "INSERT INTO resources (resources_id, green_tree_name, green_tree_duration, " +
                    "map_banner_imprecise_location_message, map_banner_one_pending_booking_message, " +
                    "map_banner_multiple_pending_bookings_message, booking_history_customer_service_lost_and_found_email, " +
                    "booking_history_customer_service_complaint_email, booking_history_email_form_lost_and_found, " +
                    "booking_history_email_form_complaint, kiosk_text) " +
                    "VALUES (1, 'Arbre', 30, 'Position imprécise', 'Une course', 'Des courses', 'objets@exemple.fr', " +
                    "'reclamation@exemple.fr', 'Objet perdu', 'Réclamation', 'Kiosque')",
            )
            db.execSQL(
                "INSERT INTO warning_follow (warning_follow_id, tag, title, text, starting_date, end_date) " +
                    "VALUES (7, 'grève', 'Grève', 'Trafic perturbé', 0, 1)",
            )
            db.execSQL("INSERT INTO resources_warning_follow_cross_ref (resources_id, warning_follow_id) VALUES (1, 7)")
            db.version = 8
        }

        val database = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
        try {
            val db = database.openHelper.readableDatabase
            assertEquals(9, db.version)
            db.query("SELECT kiosk_text, ride_follow_click_to_call_g7_phone_number FROM resources WHERE resources_id = 1").use {
                assertTrue(it.moveToFirst())
                assertEquals("Kiosque", it.getString(0))
                assertEquals("", it.getString(1))
            }
            db.query("SELECT warning_follow_position FROM resources_warning_follow_cross_ref WHERE warning_follow_id = 7").use {
                assertTrue(it.moveToFirst())
                assertEquals(0, it.getInt(0))
            }
            db.query("SELECT tutorial_section_id FROM warning_follow WHERE warning_follow_id = 7").use {
                assertTrue(it.moveToFirst() && it.isNull(0))
            }
            db.query("SELECT count(*) FROM user_address").use { assertTrue(it.moveToFirst() && it.getInt(0) == 0) }
        } finally {
            database.close()
        }
    }

    private companion object {
        /** The current schema less what the migration to 9 adds (tables, columns) or rebuilds. */
        val VERSION_8_SCHEMA = listOf(
        "CREATE TABLE IF NOT EXISTS `login_configuration` (`account_id` TEXT NOT NULL DEFAULT '', `hub_partner_date_tz` INTEGER, `hub_poi_date_tz` INTEGER, `service_levels_date_tz` INTEGER, `poi_date_tz` INTEGER, PRIMARY KEY(`account_id`))",
        "CREATE TABLE IF NOT EXISTS `peak` (`id` TEXT NOT NULL, `peak_hour_id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`peak_hour_id`) REFERENCES `peak_hour`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_peak_peak_hour_id` ON `peak` (`peak_hour_id`)",
        "CREATE TABLE IF NOT EXISTS `peak_hour` (`id` TEXT NOT NULL, `login_configuration_account_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`login_configuration_account_id`) REFERENCES `login_configuration`(`account_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_peak_hour_login_configuration_account_id` ON `peak_hour` (`login_configuration_account_id`)",
        "CREATE TABLE IF NOT EXISTS `schedule` (`id` TEXT NOT NULL, `login_configuration_account_id` TEXT NOT NULL DEFAULT '', `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`login_configuration_account_id`) REFERENCES `login_configuration`(`account_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_schedule_login_configuration_account_id` ON `schedule` (`login_configuration_account_id`)",
        "CREATE TABLE IF NOT EXISTS `configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `g7_connect_blacklisted_cod_abonnes` TEXT, `ride_follow_pos_refresh` INTEGER NOT NULL, `ride_follow_first_stage_unassigned` INTEGER NOT NULL DEFAULT 0, `ride_follow_second_stage_unassigned` INTEGER NOT NULL DEFAULT 0, `radar_refresh_period` INTEGER NOT NULL, `radar_refresh_distance` REAL NOT NULL, `radar_nb_max` INTEGER NOT NULL, `radar_drv_state` TEXT NOT NULL, `radar_gps_max` INTEGER NOT NULL, `address_proximity_radius` REAL NOT NULL, `poi_event_display_radius` REAL NOT NULL DEFAULT 0, `address_label_home` TEXT NOT NULL, `address_label_work` TEXT NOT NULL, `feature_passenger_nb_filter_is_enabled` INTEGER NOT NULL, `feature_music_configuration_is_enabled` INTEGER NOT NULL, `feature_music_configuration_is_new` INTEGER NOT NULL, `feature_kiosk_configuration_is_enabled` INTEGER NOT NULL, `feature_kiosk_configuration_is_new` INTEGER NOT NULL, `feature_waiting_option_is_enabled` INTEGER NOT NULL, `feature_events_poi_is_enabled` INTEGER NOT NULL DEFAULT 0, `booking_advance_max_window` INTEGER NOT NULL, `card_validity_margin` INTEGER, `tip_max_tip_amount` INTEGER, `tip_default_tip_amount` INTEGER, `last_update_resources_tz` INTEGER NOT NULL DEFAULT 0, `last_update_tutorials_tz` INTEGER NOT NULL DEFAULT 0, `walking_guides_tz` INTEGER NOT NULL DEFAULT 0, `maintenance_starting_date` INTEGER NOT NULL DEFAULT 0, `maintenance_end_date` INTEGER NOT NULL DEFAULT 0, `maintenance_text` TEXT NOT NULL DEFAULT '', `maintenance_text_call_g7` TEXT NOT NULL DEFAULT '', `overload_starting_date` INTEGER NOT NULL DEFAULT 0, `overload_end_date` INTEGER NOT NULL DEFAULT 0, `overload_text` TEXT NOT NULL DEFAULT '', `overload_text_call_g7` TEXT NOT NULL DEFAULT '', `terms_version` TEXT, `terms_content_hash` TEXT, `terms_content_ext` TEXT, `geolocation_confirmation_accuracy_in_meter` REAL NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `resources` (`resources_id` INTEGER NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', `peak_hours_info` TEXT, `app_launch_error_g7_phone_number` TEXT, `espresso_title` TEXT, `espresso_hint` TEXT, `estimate_prices_immediate_approach_price_in_euro` REAL, `estimate_prices_advance_approach_price_in_euro` REAL, `estimate_prices_passenger_price_in_euro` REAL, `green_tree_name` TEXT NOT NULL, `green_tree_duration` INTEGER NOT NULL, `map_banner_imprecise_location_message` TEXT NOT NULL, `map_banner_one_pending_booking_message` TEXT NOT NULL, `map_banner_multiple_pending_bookings_message` TEXT NOT NULL, `booking_history_customer_service_lost_and_found_email` TEXT NOT NULL, `booking_history_customer_service_complaint_email` TEXT NOT NULL, `booking_history_email_form_lost_and_found` TEXT NOT NULL, `booking_history_email_form_complaint` TEXT NOT NULL, `subscription_promotion_le_club_link` TEXT, `subscription_promotion_business_pass_link` TEXT, `music_alert` TEXT, `music_playlist_spotify` TEXT, `music_playlist_deezer` TEXT, `music_playlist_youtube` TEXT, `music_playlist_qobuz` TEXT, `faq_web_link` TEXT, `loyalty_program_threshold_point_number` INTEGER, `loyalty_program_reward_amount` INTEGER, `loyalty_program_web_link` TEXT, `loyalty_program_lost_and_found_service_phone_number` TEXT, `loyalty_program_text` TEXT, `loyalty_program_app_link` TEXT, `museum_pass_mail_text` TEXT, `subscription_mail_text` TEXT, `loyalty_program_customer_service_phone_numbers_ivory` TEXT, `loyalty_program_customer_service_phone_numbers_silver` TEXT, `loyalty_program_customer_service_phone_numbers_gold` TEXT, `loyalty_program_customer_service_phone_numbers_platinium` TEXT, `kiosk_historic_number` INTEGER, `kiosk_historic_size` INTEGER, `kiosk_text` TEXT, `kiosk_no_access_title` TEXT, `kiosk_no_access_text` TEXT, PRIMARY KEY(`resources_id`))",
        "CREATE TABLE IF NOT EXISTS `resources_service_level_cross_ref` (`resources_id` INTEGER NOT NULL, `service_level_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `service_level_id`))",
        "CREATE INDEX IF NOT EXISTS `index_resources_service_level_cross_ref_resources_id` ON `resources_service_level_cross_ref` (`resources_id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_service_level_cross_ref_service_level_id` ON `resources_service_level_cross_ref` (`service_level_id`)",
        "CREATE TABLE IF NOT EXISTS `resources_warning_popup_cross_ref` (`resources_id` INTEGER NOT NULL, `warning_popup_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `warning_popup_id`))",
        "CREATE INDEX IF NOT EXISTS `index_resources_warning_popup_cross_ref_resources_id` ON `resources_warning_popup_cross_ref` (`resources_id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_warning_popup_cross_ref_warning_popup_id` ON `resources_warning_popup_cross_ref` (`warning_popup_id`)",
        "CREATE TABLE IF NOT EXISTS `resources_warning_follow_cross_ref` (`resources_id` INTEGER NOT NULL, `warning_follow_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `warning_follow_id`))",
        "CREATE INDEX IF NOT EXISTS `index_resources_warning_follow_cross_ref_resources_id` ON `resources_warning_follow_cross_ref` (`resources_id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_warning_follow_cross_ref_warning_follow_id` ON `resources_warning_follow_cross_ref` (`warning_follow_id`)",
        "CREATE TABLE IF NOT EXISTS `resources_service_level_category_cross_ref` (`resources_id` INTEGER NOT NULL, `service_level_category_id` INTEGER NOT NULL, `service_level_category_order_index` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `service_level_category_id`))",
        "CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_resources_id` ON `resources_service_level_category_cross_ref` (`resources_id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_service_level_category_id` ON `resources_service_level_category_cross_ref` (`service_level_category_id`)",
        "CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_service_level_category_order_index` ON `resources_service_level_category_cross_ref` (`service_level_category_order_index`)",
        "CREATE TABLE IF NOT EXISTS `service_level` (`service_level_id` INTEGER NOT NULL DEFAULT 0, `tws_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL DEFAULT 0, `short_description` TEXT NOT NULL, `long_description` TEXT NOT NULL, `price_peak` INTEGER NOT NULL, `price_off_peak` INTEGER NOT NULL, `luggage_number` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`service_level_id`))",
        "CREATE TABLE IF NOT EXISTS `tutorial_section` (`id` TEXT NOT NULL, `id_section` INTEGER NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', `title` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `tutorial_section_picture` (`id` TEXT NOT NULL, `fk_tutorial_section_tutorial_section_picture` TEXT NOT NULL, `position` INTEGER NOT NULL, `alternative_text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_tutorial_section_tutorial_section_picture`) REFERENCES `tutorial_section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_tutorial_section_picture_fk_tutorial_section_tutorial_section_picture` ON `tutorial_section_picture` (`fk_tutorial_section_tutorial_section_picture`)",
        "CREATE TABLE IF NOT EXISTS `walking_guide` (`id` INTEGER NOT NULL, `id_meeting_point_tws` TEXT NOT NULL, `title` TEXT NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `walking_guide_step` (`id` TEXT NOT NULL, `index` INTEGER NOT NULL, `fk_walking_guide_walking_guide_step` INTEGER NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `picture_alternative_text` TEXT, `picture_url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_walking_guide_walking_guide_step`) REFERENCES `walking_guide`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX IF NOT EXISTS `index_walking_guide_step_fk_walking_guide_walking_guide_step` ON `walking_guide_step` (`fk_walking_guide_walking_guide_step`)",
        "CREATE TABLE IF NOT EXISTS `warning_popup` (`warning_popup_id` INTEGER NOT NULL, `tag` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `starting_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `is_dismissable` INTEGER NOT NULL, `service_level_id` TEXT, PRIMARY KEY(`warning_popup_id`))",
        "CREATE TABLE IF NOT EXISTS `warning_follow` (`warning_follow_id` INTEGER NOT NULL, `tag` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `starting_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `warning_message_image_url` TEXT, `warning_message_image_alternative_text` TEXT, `button_type` INTEGER, `button_text` TEXT, `button_deeplink` INTEGER, `button_url` TEXT, PRIMARY KEY(`warning_follow_id`))",
        "CREATE TABLE IF NOT EXISTS `service_level_category` (`service_level_category_id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`service_level_category_id`))",
        )
    }
}
