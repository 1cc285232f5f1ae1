/*
 * Defines the SQLite schema behind G7RoomDatabase, checks an existing file against that schema,
 * and hands out one shared instance of each DAO. createOpenHelper wraps a RoomOpenHelper.Delegate
 * whose createAllTables, dropAllTables and onValidateSchema each describe the same 24 tables.
 * createInvalidationTracker and clearAllTables list those 24 tables again, so a table change has
 * to be made in all five places. Room calls the delegate when the file is first created, upgraded
 * to version 9 or opened, and validates the schema after migrations run. DAO objects are built
 * lazily on the first getter call and are given this database instance.
 */
package fr.quarevan.app.data.db.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.address.AddressDao
import app.address.AddressDaoImpl as AddressDao_Impl
import app.address.ConfigurationDao
import app.address.ConfigurationDaoImpl as ConfigurationDao_Impl
import app.address.ResourceSource as LoginConfigurationDao
import app.address.LoginConfigurationDao as LoginConfigurationDao_Impl
import app.address.PeakDao
import app.address.PeakDaoImpl as PeakDao_Impl
import app.address.PeakHourDao
import app.address.PeakHourDaoImpl as PeakHourDao_Impl
import app.address.ReferentDao
import app.address.ReferentDaoImpl as ReferentDao_Impl
import dao.ResourcesDao
import dao.ResourcesDao_Impl
import dao.ResourcesServiceLevelCategoryCrossRefDao
import dao.ResourcesServiceLevelCategoryCrossRefDao_Impl
import dao.ResourcesServiceLevelCrossRefDao
import dao.ResourcesServiceLevelCrossRefDao_Impl
import dao.ResourcesWarningFollowCrossRefDao
import dao.ResourcesWarningFollowCrossRefDao_Impl
import dao.ResourcesWarningMessageCrossRefDao
import dao.ResourcesWarningMessageCrossRefDao_Impl
import dao.ResourcesWarningPopupCrossRefDao
import dao.ResourcesWarningPopupCrossRefDao_Impl
import app.address.ScheduleDao
import app.address.ScheduleDaoImpl as ScheduleDao_Impl
import app.address.ServiceLevelCategoryDao
import app.address.ServiceLevelCategoryDaoImpl as ServiceLevelCategoryDao_Impl
import app.address.ServiceLevelDao
import app.address.ServiceLevelDaoImpl as ServiceLevelDao_Impl
import app.address.ServiceLevelRepository as TutorialSectionDao
import app.address.TutorialSectionDao as TutorialSectionDao_Impl
import app.address.TutorialPictureDao as TutorialSectionPictureDao
import app.address.TutorialPictureDaoImpl as TutorialSectionPictureDao_Impl
import app.address.TwsOptionDao
import app.address.TwsOptionDaoImpl as TwsOptionDao_Impl
import app.address.UserAddressDao
import app.address.UserAddressDaoImpl as UserAddressDao_Impl
import dao.WalkingGuideDao
import dao.WalkingGuideDao_Impl
import dao.WalkingGuideStepDao
import dao.WalkingGuideStepDao_Impl
import dao.WarningFollowDao
import dao.WarningFollowDao_Impl
import dao.WarningMessageDao
import dao.WarningMessageDao_Impl
import dao.WarningPopupDao
import dao.WarningPopupDao_Impl
import migration.AutoMigration2To3
import migration.AutoMigration4To5
import migration.AutoMigration6To7

/**
 * Concrete G7RoomDatabase that Room.databaseBuilder finds by the database class name plus the
 * _Impl suffix in the same package. Renaming or moving it stops the builder from finding it. Each
 * DAO getter below returns the value of one of the lazy fields, so one database instance has at
 * most one object per DAO.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class G7RoomDatabase_Impl : G7RoomDatabase() {
  /**
   * Kotlin lazy uses its synchronized mode by default, so concurrent first calls to getAddressDao
   * share one AddressDao_Impl. Nothing is built until the getter runs, and the instance keeps a
   * reference to this database for its whole life.
   */
  public val _addressDao: Lazy<AddressDao> = lazy { AddressDao_Impl(this) }

  /**
   * The declared type and the built class come from the import aliases at the top of the file.
   * LoginConfigurationDao here is app.address.ResourceSource, and LoginConfigurationDao_Impl is
   * app.address.LoginConfigurationDao, so go by those aliases when tracing this field.
   */
  public val _loginConfigurationDao: Lazy<LoginConfigurationDao> =
      lazy { LoginConfigurationDao_Impl(this) }

  public val _peakHourDao: Lazy<PeakHourDao> = lazy { PeakHourDao_Impl(this) }

  public val _scheduleDao: Lazy<ScheduleDao> = lazy { ScheduleDao_Impl(this) }

  public val _userAddressDao: Lazy<UserAddressDao> = lazy { UserAddressDao_Impl(this) }

  public val _peakDao: Lazy<PeakDao> = lazy { PeakDao_Impl(this) }

  public val _configurationDao: Lazy<ConfigurationDao> = lazy { ConfigurationDao_Impl(this) }

  public val _referentDao: Lazy<ReferentDao> = lazy { ReferentDao_Impl(this) }

  /**
   * The cross-reference DAOs below work against junction tables keyed by a pair of ids. Like the
   * other fields, each is created on first use and then reused for the lifetime of the database
   * object.
   */
  public val _resourcesServiceLevelCrossRefDao: Lazy<ResourcesServiceLevelCrossRefDao> =
      lazy { ResourcesServiceLevelCrossRefDao_Impl(this) }

  public val _twsOptionDao: Lazy<TwsOptionDao> = lazy { TwsOptionDao_Impl(this) }

  public val _serviceLevelDao: Lazy<ServiceLevelDao> = lazy { ServiceLevelDao_Impl(this) }

  /**
   * TutorialSectionDao and TutorialSectionDao_Impl are import aliases for
   * app.address.ServiceLevelRepository and app.address.TutorialSectionDao, so the type exposed by
   * getTutorialSectionDao is ServiceLevelRepository.
   */
  public val _tutorialSectionDao: Lazy<TutorialSectionDao> = lazy { TutorialSectionDao_Impl(this) }

  public val _resourcesDao: Lazy<ResourcesDao> = lazy { ResourcesDao_Impl(this) }

  public val _warningPopupDao: Lazy<WarningPopupDao> = lazy { WarningPopupDao_Impl(this) }

  public val _warningFollowDao: Lazy<WarningFollowDao> = lazy { WarningFollowDao_Impl(this) }

  public val _warningMessageDao: Lazy<WarningMessageDao> = lazy { WarningMessageDao_Impl(this) }

  public val _serviceLevelCategoryDao: Lazy<ServiceLevelCategoryDao> =
      lazy { ServiceLevelCategoryDao_Impl(this) }

  public val _walkingGuideDao: Lazy<WalkingGuideDao> = lazy { WalkingGuideDao_Impl(this) }

  public val _resourcesWarningPopupCrossRefDao: Lazy<ResourcesWarningPopupCrossRefDao> =
      lazy { ResourcesWarningPopupCrossRefDao_Impl(this) }

  public val _resourcesWarningFollowCrossRefDao: Lazy<ResourcesWarningFollowCrossRefDao> =
      lazy { ResourcesWarningFollowCrossRefDao_Impl(this) }

  /**
   * TutorialSectionPictureDao and its _Impl alias point at app.address.TutorialPictureDao and
   * TutorialPictureDaoImpl, so the picture DAO classes keep their own names outside this file.
   */
  public val _tutorialSectionPictureDao: Lazy<TutorialSectionPictureDao> =
      lazy { TutorialSectionPictureDao_Impl(this) }

  public val _resourcesWarningMessageCrossRefDao: Lazy<ResourcesWarningMessageCrossRefDao> =
      lazy { ResourcesWarningMessageCrossRefDao_Impl(this) }

  public val _resourcesServiceLevelCategoryCrossRefDao: Lazy<ResourcesServiceLevelCategoryCrossRefDao>
      = lazy { ResourcesServiceLevelCategoryCrossRefDao_Impl(this) }

  /**
   * This is the last of the 24 lazy DAO fields, one per table handled by the getters at the end of
   * the file. A new DAO needs a field here, a getter, and an entry in getRequiredTypeConverters.
   */
  public val _walkingGuideStepDao: Lazy<WalkingGuideStepDao> = lazy { WalkingGuideStepDao_Impl(this) }

  /**
   * Called by RoomDatabase during init with the builder's configuration. It pairs the schema
   * delegate with the identity hashes and returns a SupportSQLiteOpenHelper from the configured
   * factory. The file is not opened here; that happens when a readable or writable database is
   * first requested from the returned helper.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper takes the configuration, the delegate, the identity hash and the legacy hash,
    // which are the two strings after the delegate's closing brace. Delegate(9) sets schema
    // version 9. An older file is taken up to 9 through the migrations in config, and the schema
    // is checked with onValidateSchema afterwards.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(9) {
      // Runs on a brand-new file and again after dropAllTables during a destructive migration. IF
      // NOT EXISTS makes each statement a no-op when the table or index is already there, which
      // means an existing table of the same name keeps its old shape. peak is created before
      // peak_hour, the table it references. SQLite accepts this because foreign keys are only
      // resolved when rows change.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // address_id is a TEXT primary key, so address ids are strings chosen by the caller rather
        // than rowids. Only the id and the coordinates are NOT NULL; every descriptive field,
        // including the is_in_ile_de_france INTEGER, can be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`address_id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `street_number` TEXT, `street_number_suffix` TEXT, `street` TEXT, `city` TEXT, `postal_code` TEXT, `country_code` TEXT, `country_name` TEXT, `phone` TEXT, `canonical_name` TEXT, `is_in_ile_de_france` INTEGER, PRIMARY KEY(`address_id`))")
        // account_id is NOT NULL with DEFAULT ''. An insert that omits the column stores the empty
        // string as the key, and the primary key lets only one such row exist. The four *_tz
        // INTEGER columns are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_configuration` (`account_id` TEXT NOT NULL DEFAULT '', `hub_partner_date_tz` INTEGER, `hub_poi_date_tz` INTEGER, `service_levels_date_tz` INTEGER, `poi_date_tz` INTEGER, PRIMARY KEY(`account_id`))")
        // peak.peak_hour_id must match a peak_hour.id. ON DELETE NO ACTION means that, with
        // foreign_keys on, deleting a peak_hour that still has peaks fails when the statement
        // ends. Delete the peaks first, or use a deferred transaction as clearAllTables does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `peak` (`id` TEXT NOT NULL, `peak_hour_id` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`peak_hour_id`) REFERENCES `peak_hour`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Indexing the child column lets SQLite find a peak_hour's peaks without a full scan. This
        // covers both lookups and the foreign key check that runs when a peak_hour row is deleted
        // or its id changes.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_peak_peak_hour_id` ON `peak` (`peak_hour_id`)")
        // peak_hour.login_configuration_account_id defaults to ''. A row inserted without that
        // column therefore points at the login_configuration row whose account_id is ''. With
        // enforcement on, such a row must exist or the insert fails the foreign key check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `peak_hour` (`id` TEXT NOT NULL, `login_configuration_account_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`login_configuration_account_id`) REFERENCES `login_configuration`(`account_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_peak_hour_login_configuration_account_id` ON `peak_hour` (`login_configuration_account_id`)")
        // schedule follows the same pattern as peak_hour. It has a TEXT id, a
        // login_configuration_account_id defaulting to '' that references
        // login_configuration.account_id, and NOT NULL INTEGER start and end values. An index on
        // the account id follows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` TEXT NOT NULL, `login_configuration_account_id` TEXT NOT NULL DEFAULT '', `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`login_configuration_account_id`) REFERENCES `login_configuration`(`account_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_login_configuration_account_id` ON `schedule` (`login_configuration_account_id`)")
        // configuration is the only table with AUTOINCREMENT. SQLite therefore keeps a counter in
        // sqlite_sequence and never reuses a deleted id, so ids keep increasing even after
        // clearAllTables empties the table. Several columns carry DEFAULT 0 or DEFAULT ''. Those
        // defaults must match the "0" and "''" strings expected in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `g7_connect_blacklisted_cod_abonnes` TEXT, `ride_follow_pos_refresh` INTEGER NOT NULL, `ride_follow_first_stage_unassigned` INTEGER NOT NULL DEFAULT 0, `ride_follow_second_stage_unassigned` INTEGER NOT NULL DEFAULT 0, `radar_refresh_period` INTEGER NOT NULL, `radar_refresh_distance` REAL NOT NULL, `radar_nb_max` INTEGER NOT NULL, `radar_drv_state` TEXT NOT NULL, `radar_gps_max` INTEGER NOT NULL, `address_proximity_radius` REAL NOT NULL, `poi_event_display_radius` REAL NOT NULL DEFAULT 0, `address_label_home` TEXT NOT NULL, `address_label_work` TEXT NOT NULL, `feature_passenger_nb_filter_is_enabled` INTEGER NOT NULL, `feature_music_configuration_is_enabled` INTEGER NOT NULL, `feature_music_configuration_is_new` INTEGER NOT NULL, `feature_kiosk_configuration_is_enabled` INTEGER NOT NULL, `feature_kiosk_configuration_is_new` INTEGER NOT NULL, `feature_waiting_option_is_enabled` INTEGER NOT NULL, `feature_events_poi_is_enabled` INTEGER NOT NULL DEFAULT 0, `booking_advance_max_window` INTEGER NOT NULL, `card_validity_margin` INTEGER, `tip_max_tip_amount` INTEGER, `tip_default_tip_amount` INTEGER, `last_update_resources_tz` INTEGER NOT NULL DEFAULT 0, `last_update_tutorials_tz` INTEGER NOT NULL DEFAULT 0, `walking_guides_tz` INTEGER NOT NULL DEFAULT 0, `maintenance_starting_date` INTEGER NOT NULL DEFAULT 0, `maintenance_end_date` INTEGER NOT NULL DEFAULT 0, `maintenance_text` TEXT NOT NULL DEFAULT '', `maintenance_text_call_g7` TEXT NOT NULL DEFAULT '', `overload_starting_date` INTEGER NOT NULL DEFAULT 0, `overload_end_date` INTEGER NOT NULL DEFAULT 0, `overload_text` TEXT NOT NULL DEFAULT '', `overload_text_call_g7` TEXT NOT NULL DEFAULT '', `terms_version` TEXT, `terms_content_hash` TEXT, `terms_content_ext` TEXT, `geolocation_confirmation_accuracy_in_meter` REAL NOT NULL)")
        // referent is keyed by referent_user_id (TEXT). Its four contact columns are all nullable
        // and have no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `referent` (`referent_user_id` TEXT NOT NULL, `email` TEXT, `name` TEXT, `phone` TEXT, `fax` TEXT, PRIMARY KEY(`referent_user_id`))")
        // resources has 45 columns keyed by an INTEGER resources_id that the caller supplies.
        // category_tag and the two ride_follow_click_to_call numbers default to ''. The
        // green_tree, map_banner and booking_history columns are NOT NULL without defaults, so
        // inserts must always fill them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`resources_id` INTEGER NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', `peak_hours_info` TEXT, `app_launch_error_g7_phone_number` TEXT, `espresso_title` TEXT, `espresso_hint` TEXT, `estimate_prices_immediate_approach_price_in_euro` REAL, `estimate_prices_advance_approach_price_in_euro` REAL, `estimate_prices_passenger_price_in_euro` REAL, `green_tree_name` TEXT NOT NULL, `green_tree_duration` INTEGER NOT NULL, `map_banner_imprecise_location_message` TEXT NOT NULL, `map_banner_one_pending_booking_message` TEXT NOT NULL, `map_banner_multiple_pending_bookings_message` TEXT NOT NULL, `booking_history_customer_service_lost_and_found_email` TEXT NOT NULL, `booking_history_customer_service_complaint_email` TEXT NOT NULL, `booking_history_email_form_lost_and_found` TEXT NOT NULL, `booking_history_email_form_complaint` TEXT NOT NULL, `subscription_promotion_le_club_link` TEXT, `subscription_promotion_business_pass_link` TEXT, `music_alert` TEXT, `music_playlist_spotify` TEXT, `music_playlist_deezer` TEXT, `music_playlist_youtube` TEXT, `music_playlist_qobuz` TEXT, `faq_web_link` TEXT, `loyalty_program_threshold_point_number` INTEGER, `loyalty_program_reward_amount` INTEGER, `loyalty_program_web_link` TEXT, `loyalty_program_lost_and_found_service_phone_number` TEXT, `loyalty_program_text` TEXT, `loyalty_program_app_link` TEXT, `museum_pass_mail_text` TEXT, `subscription_mail_text` TEXT, `loyalty_program_customer_service_phone_numbers_ivory` TEXT, `loyalty_program_customer_service_phone_numbers_silver` TEXT, `loyalty_program_customer_service_phone_numbers_gold` TEXT, `loyalty_program_customer_service_phone_numbers_platinium` TEXT, `kiosk_historic_number` INTEGER, `kiosk_historic_size` INTEGER, `kiosk_text` TEXT, `kiosk_no_access_title` TEXT, `kiosk_no_access_text` TEXT, `ride_follow_click_to_call_g7_phone_number` TEXT NOT NULL DEFAULT '', `ride_follow_click_to_call_driver_phone_number` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`resources_id`))")
        // Junction between resources and service levels with a composite primary key, so each
        // (resources_id, service_level_id) pair can be stored once. No FOREIGN KEY clause is
        // declared, so rows are not checked against the resources or service_level tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources_service_level_cross_ref` (`resources_id` INTEGER NOT NULL, `service_level_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `service_level_id`))")
        // Each junction table below gets one index per key column, so lookups from either side use
        // an index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_service_level_cross_ref_resources_id` ON `resources_service_level_cross_ref` (`resources_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_service_level_cross_ref_service_level_id` ON `resources_service_level_cross_ref` (`service_level_id`)")
        // resources_warning_popup_cross_ref pairs a resources id with a warning_popup id. Like the
        // other junctions it has a composite key and no foreign key clause.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources_warning_popup_cross_ref` (`resources_id` INTEGER NOT NULL, `warning_popup_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `warning_popup_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_popup_cross_ref_resources_id` ON `resources_warning_popup_cross_ref` (`resources_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_popup_cross_ref_warning_popup_id` ON `resources_warning_popup_cross_ref` (`warning_popup_id`)")
        // Besides its composite key, this junction stores warning_follow_position, which defaults
        // to 0 when an insert omits it. The position is not indexed and not part of the key, so
        // two follow rows for one resources id may share a position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources_warning_follow_cross_ref` (`resources_id` INTEGER NOT NULL, `warning_follow_id` INTEGER NOT NULL, `warning_follow_position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`resources_id`, `warning_follow_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_follow_cross_ref_resources_id` ON `resources_warning_follow_cross_ref` (`resources_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_follow_cross_ref_warning_follow_id` ON `resources_warning_follow_cross_ref` (`warning_follow_id`)")
        // Same pattern as the other junctions, linking resources to warning_message rows by id
        // pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources_warning_message_cross_ref` (`resources_id` INTEGER NOT NULL, `warning_message_id` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `warning_message_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_message_cross_ref_resources_id` ON `resources_warning_message_cross_ref` (`resources_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_warning_message_cross_ref_warning_message_id` ON `resources_warning_message_cross_ref` (`warning_message_id`)")
        // service_level_category_order_index is NOT NULL with no default, so every insert must
        // give it. It sits outside the primary key, so nothing stops two categories of one
        // resources row from having the same order index. It is the only non-key column in these
        // junctions that has its own index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources_service_level_category_cross_ref` (`resources_id` INTEGER NOT NULL, `service_level_category_id` INTEGER NOT NULL, `service_level_category_order_index` INTEGER NOT NULL, PRIMARY KEY(`resources_id`, `service_level_category_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_resources_id` ON `resources_service_level_category_cross_ref` (`resources_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_service_level_category_id` ON `resources_service_level_category_cross_ref` (`service_level_category_id`)")
        // This third index covers the ordering column alone, independent of resources_id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_resources_service_level_category_cross_ref_service_level_category_order_index` ON `resources_service_level_category_cross_ref` (`service_level_category_order_index`)")
        // service_level_id is the primary key but also has DEFAULT 0, so an insert that omits it
        // stores 0. A second such insert then collides with the first. category_id also defaults
        // to 0. tws_id is a separate NOT NULL value with no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_level` (`service_level_id` INTEGER NOT NULL DEFAULT 0, `tws_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL DEFAULT 0, `short_description` TEXT NOT NULL, `long_description` TEXT NOT NULL, `price_peak` INTEGER NOT NULL, `price_off_peak` INTEGER NOT NULL, `luggage_number` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`service_level_id`))")
        // tutorial_section has a TEXT id as its key and a separate NOT NULL INTEGER id_section.
        // category_tag defaults to ''.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutorial_section` (`id` TEXT NOT NULL, `id_section` INTEGER NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', `title` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Pictures reference tutorial_section.id with ON DELETE CASCADE. Once foreign_keys is on,
        // deleting a section deletes its pictures in the same statement. Updating a section id is
        // NO ACTION, so changing an id that pictures still use fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutorial_section_picture` (`id` TEXT NOT NULL, `fk_tutorial_section_tutorial_section_picture` TEXT NOT NULL, `position` INTEGER NOT NULL, `alternative_text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_tutorial_section_tutorial_section_picture`) REFERENCES `tutorial_section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index on the picture's section column lets the cascade find a section's pictures
        // without scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tutorial_section_picture_fk_tutorial_section_tutorial_section_picture` ON `tutorial_section_picture` (`fk_tutorial_section_tutorial_section_picture`)")
        // tws_option is keyed by a TEXT tws_option_id. Only label is NOT NULL; price is a nullable
        // REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tws_option` (`tws_option_id` TEXT NOT NULL, `tag` TEXT, `label` TEXT NOT NULL, `info` TEXT, `price` REAL, PRIMARY KEY(`tws_option_id`))")
        // user_address.address_id references address.address_id with NO ACTION on both delete and
        // update. With enforcement on, an address still used by a user_address row cannot be
        // deleted, and a user_address cannot name an address that does not exist. key is quoted
        // because it is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_address` (`tws_user_address_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `address_id` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `label` TEXT, `comment` TEXT, `tag_key` TEXT, PRIMARY KEY(`tws_user_address_id`), FOREIGN KEY(`address_id`) REFERENCES `address`(`address_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_address_address_id` ON `user_address` (`address_id`)")
        // walking_guide uses an INTEGER id supplied by the caller. category_tag defaults to ''.
        db.execSQL("CREATE TABLE IF NOT EXISTS `walking_guide` (`id` INTEGER NOT NULL, `id_meeting_point_tws` TEXT NOT NULL, `title` TEXT NOT NULL, `category_tag` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Steps reference walking_guide.id through an INTEGER column with ON DELETE CASCADE, so
        // removing a guide removes its steps once foreign_keys is on. index is an SQL keyword and
        // only works as a column name because it is quoted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `walking_guide_step` (`id` TEXT NOT NULL, `index` INTEGER NOT NULL, `fk_walking_guide_walking_guide_step` INTEGER NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `picture_alternative_text` TEXT, `picture_url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_walking_guide_walking_guide_step`) REFERENCES `walking_guide`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_walking_guide_step_fk_walking_guide_walking_guide_step` ON `walking_guide_step` (`fk_walking_guide_walking_guide_step`)")
        // warning_popup stores dates as NOT NULL INTEGERs and is_dismissable as an INTEGER.
        // service_level_id here is a nullable TEXT, not a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `warning_popup` (`warning_popup_id` INTEGER NOT NULL, `tag` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `starting_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `is_dismissable` INTEGER NOT NULL, `service_level_id` TEXT, PRIMARY KEY(`warning_popup_id`))")
        // warning_follow keeps button and image fields nullable, so a row can exist without any
        // button or picture. tutorial_section_id is a nullable INTEGER with no constraint tying it
        // to tutorial_section.
        db.execSQL("CREATE TABLE IF NOT EXISTS `warning_follow` (`warning_follow_id` INTEGER NOT NULL, `tag` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `starting_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `warning_message_image_url` TEXT, `warning_message_image_alternative_text` TEXT, `button_type` INTEGER, `button_text` TEXT, `button_deeplink` INTEGER, `button_url` TEXT, `tutorial_section_id` INTEGER, PRIMARY KEY(`warning_follow_id`))")
        // Unlike warning_popup, warning_message allows null title and text. It adds NOT NULL
        // INTEGER duration, max_display_time, display_period and position columns that have no
        // defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `warning_message` (`warning_message_id` INTEGER NOT NULL, `tag` TEXT NOT NULL, `title` TEXT, `text` TEXT, `starting_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `is_dismissable` INTEGER NOT NULL, `is_auto_dismissable` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `link_text` TEXT, `link` TEXT, `max_display_time` INTEGER NOT NULL, `display_period` INTEGER NOT NULL, `position` INTEGER NOT NULL, `image_alternative_text` TEXT, `image_url` TEXT, PRIMARY KEY(`warning_message_id`))")
        // service_level_category is a plain id-to-title table with an INTEGER key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_level_category` (`service_level_category_id` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`service_level_category_id`))")
        // room_master_table holds the schema identity hash. RoomOpenHelper reads this table when
        // the file opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row even if this runs again after a
        // destructive drop. The value written has to equal the identity hash passed to
        // RoomOpenHelper below. Otherwise opening the file raises a mismatch error.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59b4ed6ac385212c6d5cefbb029b8648')")
      }

      // Used when no migration path reaches version 9 and the builder allows destructive
      // migration. It drops all 24 tables and then notifies each registered callback;
      // RoomOpenHelper then calls createAllTables. Indexes go away with their tables.
      // room_master_table is not dropped here, and its row is rewritten by createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // This file only turns foreign_keys on in onOpen, which the open helper runs after create
        // and upgrade. These drops are not listed in any dependency order.
        db.execSQL("DROP TABLE IF EXISTS `address`")
        db.execSQL("DROP TABLE IF EXISTS `login_configuration`")
        db.execSQL("DROP TABLE IF EXISTS `peak`")
        db.execSQL("DROP TABLE IF EXISTS `peak_hour`")
        db.execSQL("DROP TABLE IF EXISTS `schedule`")
        db.execSQL("DROP TABLE IF EXISTS `configuration`")
        db.execSQL("DROP TABLE IF EXISTS `referent`")
        db.execSQL("DROP TABLE IF EXISTS `resources`")
        db.execSQL("DROP TABLE IF EXISTS `resources_service_level_cross_ref`")
        db.execSQL("DROP TABLE IF EXISTS `resources_warning_popup_cross_ref`")
        db.execSQL("DROP TABLE IF EXISTS `resources_warning_follow_cross_ref`")
        db.execSQL("DROP TABLE IF EXISTS `resources_warning_message_cross_ref`")
        db.execSQL("DROP TABLE IF EXISTS `resources_service_level_category_cross_ref`")
        db.execSQL("DROP TABLE IF EXISTS `service_level`")
        db.execSQL("DROP TABLE IF EXISTS `tutorial_section`")
        db.execSQL("DROP TABLE IF EXISTS `tutorial_section_picture`")
        db.execSQL("DROP TABLE IF EXISTS `tws_option`")
        db.execSQL("DROP TABLE IF EXISTS `user_address`")
        db.execSQL("DROP TABLE IF EXISTS `walking_guide`")
        db.execSQL("DROP TABLE IF EXISTS `walking_guide_step`")
        db.execSQL("DROP TABLE IF EXISTS `warning_popup`")
        db.execSQL("DROP TABLE IF EXISTS `warning_follow`")
        db.execSQL("DROP TABLE IF EXISTS `warning_message`")
        db.execSQL("DROP TABLE IF EXISTS `service_level_category`")
        // mCallbacks comes from RoomDatabase and holds the builder's callbacks; it may be null
        // when none were added. Each callback is told about the destructive step in list order,
        // with the same db handle.
        if (mCallbacks != null) {
          for (_callback: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_callback).onDestructiveMigration(db)
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables has built a fresh file. It only forwards to
      // the registered callbacks, so code that seeds data on first install belongs in such a
      // callback rather than here.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_callback: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_callback).onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished. The order matters. mDatabase
      // is set first so the tracker and later database calls use this handle. Foreign keys are
      // then enabled before the tracker and the user callbacks run, so anything they write is
      // already checked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection so observers of the tables in
        // createInvalidationTracker get notified of writes.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_callback: Int in mCallbacks!!.indices) {
            mCallbacks!!.get(_callback).onOpen(db)
          }
        }
      }

      // Runs before migrations are applied. dropFtsSyncTriggers removes Room's full-text sync
      // triggers so migration statements do not fire them. This schema defines no FTS tables, so
      // the call finds nothing of its own to drop.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty. Nothing has to be rebuilt after a migration, because there are no views or FTS
      // triggers in this schema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // RoomOpenHelper calls this after migrations, and on create when the file already held
      // tables. For each of the 24 tables it builds the expected TableInfo and reads the real one
      // from the file. The first difference it finds returns an invalid result, which
      // RoomOpenHelper turns into an exception naming the table, the entity class and both
      // descriptions.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // TableInfo.Column arguments are: name, SQL type, NOT NULL flag, position in the primary
        // key (0 when the column is not in it), default value as SQL text, and origin. The
        // capacity of 13 matches the 13 address columns put into the map.
        val _columnsAddress: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(13)
        // address_id is the only key column, so its position is 1 and every other column has 0.
        _columnsAddress.put("address_id", TableInfo.Column("address_id", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("latitude", TableInfo.Column("latitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("longitude", TableInfo.Column("longitude", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("street_number", TableInfo.Column("street_number",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("street_number_suffix",
            TableInfo.Column("street_number_suffix", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("street", TableInfo.Column("street", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("city", TableInfo.Column("city", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("postal_code", TableInfo.Column("postal_code", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("country_code", TableInfo.Column("country_code", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("country_name", TableInfo.Column("country_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("phone", TableInfo.Column("phone", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("canonical_name", TableInfo.Column("canonical_name",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("is_in_ile_de_france",
            TableInfo.Column("is_in_ile_de_france", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // address declares no foreign keys or indexes, so both sets are empty. Any index added on
        // disk by a migration would make the comparison fail.
        val _foreignKeysAddress: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAddress: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAddress: TableInfo = TableInfo("address", _columnsAddress, _foreignKeysAddress,
            _indicesAddress)
        val _existingAddress: TableInfo = TableInfo.read(db, "address")
        // A single column that differs in type, nullability, key position or default makes this
        // false. The check then stops here without looking at the remaining tables.
        if (!_infoAddress.equals(_existingAddress)) {
          // The message names the table and entity class and prints both descriptions, which is
          // the main clue when a migration leaves the schema wrong.
          return RoomOpenHelper.ValidationResult(false,
              "address(fr.quarevan.app.data.db.room.entity.AddressRoomEntity).\n Expected:\n" +
              _infoAddress + "\n Found:\n" + _existingAddress)
        }
        // login_configuration expects five columns, and account_id is the only key column.
        val _columnsLoginConfiguration: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // The default is given as the SQL text "''". It has to match the DEFAULT '' in
        // createAllTables exactly; a migration that creates the column without that default fails
        // here.
        _columnsLoginConfiguration.put("account_id",
            TableInfo.Column("account_id", "TEXT", true, 1, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLoginConfiguration.put("hub_partner_date_tz",
            TableInfo.Column("hub_partner_date_tz", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLoginConfiguration.put("hub_poi_date_tz",
            TableInfo.Column("hub_poi_date_tz", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLoginConfiguration.put("service_levels_date_tz",
            TableInfo.Column("service_levels_date_tz", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLoginConfiguration.put("poi_date_tz",
            TableInfo.Column("poi_date_tz", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLoginConfiguration: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLoginConfiguration: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLoginConfiguration: TableInfo = TableInfo("login_configuration",
            _columnsLoginConfiguration, _foreignKeysLoginConfiguration,
            _indicesLoginConfiguration)
        val _existingLoginConfiguration: TableInfo = TableInfo.read(db,
            "login_configuration")
        if (!_infoLoginConfiguration.equals(_existingLoginConfiguration)) {
          return RoomOpenHelper.ValidationResult(false,
              "login_configuration(fr.quarevan.app.data.db.room.entity.LoginConfigurationRoomEntity).\n Expected:\n" +
              _infoLoginConfiguration + "\n Found:\n" + _existingLoginConfiguration)
        }
        // peak expects four columns, one foreign key and one index, matching its CREATE TABLE and
        // CREATE INDEX statements.
        val _columnsPeak: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsPeak.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPeak.put("peak_hour_id", TableInfo.Column("peak_hour_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPeak.put("start", TableInfo.Column("start", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPeak.put("end", TableInfo.Column("end", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPeak: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The TableInfo.ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE
        // action, local columns and referenced columns. Here both actions are NO ACTION, as in the
        // SQL.
        _foreignKeysPeak.add(TableInfo.ForeignKey("peak_hour", "NO ACTION", "NO ACTION",
            listOf("peak_hour_id"), listOf("id")))
        val _indicesPeak: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The second argument false means the index is not unique. "ASC" is the expected sort
        // order for the single column.
        _indicesPeak.add(TableInfo.Index("index_peak_peak_hour_id", false,
            listOf("peak_hour_id"), listOf("ASC")))
        val _infoPeak: TableInfo = TableInfo("peak", _columnsPeak,
            _foreignKeysPeak, _indicesPeak)
        val _existingPeak: TableInfo = TableInfo.read(db, "peak")
        if (!_infoPeak.equals(_existingPeak)) {
          return RoomOpenHelper.ValidationResult(false,
              "peak(fr.quarevan.app.data.db.room.entity.PeakRoomEntity).\n Expected:\n" +
              _infoPeak + "\n Found:\n" + _existingPeak)
        }
        // peak_hour expects two columns. Both are NOT NULL, and the account column has the default
        // "''".
        val _columnsPeakHour: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(2)
        _columnsPeakHour.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPeakHour.put("login_configuration_account_id",
            TableInfo.Column("login_configuration_account_id", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPeakHour: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The foreign key from peak_hour to login_configuration must read back with both actions
        // set to NO ACTION.
        _foreignKeysPeakHour.add(TableInfo.ForeignKey("login_configuration",
            "NO ACTION", "NO ACTION", listOf("login_configuration_account_id"),
            listOf("account_id")))
        val _indicesPeakHour: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesPeakHour.add(TableInfo.Index("index_peak_hour_login_configuration_account_id",
            false, listOf("login_configuration_account_id"), listOf("ASC")))
        val _infoPeakHour: TableInfo = TableInfo("peak_hour", _columnsPeakHour,
            _foreignKeysPeakHour, _indicesPeakHour)
        val _existingPeakHour: TableInfo = TableInfo.read(db, "peak_hour")
        if (!_infoPeakHour.equals(_existingPeakHour)) {
          return RoomOpenHelper.ValidationResult(false,
              "peak_hour(fr.quarevan.app.data.db.room.entity.PeakHourRoomEntity).\n Expected:\n" +
              _infoPeakHour + "\n Found:\n" + _existingPeakHour)
        }
        // schedule mirrors peak_hour's reference to login_configuration and adds start and end
        // INTEGER columns.
        val _columnsSchedule: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsSchedule.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("login_configuration_account_id",
            TableInfo.Column("login_configuration_account_id", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("start", TableInfo.Column("start", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchedule.put("end", TableInfo.Column("end", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchedule: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysSchedule.add(TableInfo.ForeignKey("login_configuration",
            "NO ACTION", "NO ACTION", listOf("login_configuration_account_id"),
            listOf("account_id")))
        val _indicesSchedule: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesSchedule.add(TableInfo.Index("index_schedule_login_configuration_account_id",
            false, listOf("login_configuration_account_id"), listOf("ASC")))
        val _infoSchedule: TableInfo = TableInfo("schedule", _columnsSchedule,
            _foreignKeysSchedule, _indicesSchedule)
        val _existingSchedule: TableInfo = TableInfo.read(db, "schedule")
        if (!_infoSchedule.equals(_existingSchedule)) {
          return RoomOpenHelper.ValidationResult(false,
              "schedule(fr.quarevan.app.data.db.room.entity.ScheduleRoomEntity).\n Expected:\n" +
              _infoSchedule + "\n Found:\n" + _existingSchedule)
        }
        // The capacity 40 matches the 40 configuration columns that follow. Every NOT NULL column
        // that got DEFAULT 0 or DEFAULT '' in SQL carries "0" or "''" here. Columns without a
        // default carry null.
        val _columnsConfiguration: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(40)
        // id is INTEGER key position 1. AUTOINCREMENT is not part of the column description, so it
        // is not compared here.
        _columnsConfiguration.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("g7_connect_blacklisted_cod_abonnes",
            TableInfo.Column("g7_connect_blacklisted_cod_abonnes", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("ride_follow_pos_refresh",
            TableInfo.Column("ride_follow_pos_refresh", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default "0" is checked, so a file where this column was added without DEFAULT 0
        // fails validation.
        _columnsConfiguration.put("ride_follow_first_stage_unassigned",
            TableInfo.Column("ride_follow_first_stage_unassigned", "INTEGER", true,
            0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("ride_follow_second_stage_unassigned",
            TableInfo.Column("ride_follow_second_stage_unassigned", "INTEGER", true,
            0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("radar_refresh_period",
            TableInfo.Column("radar_refresh_period", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("radar_refresh_distance",
            TableInfo.Column("radar_refresh_distance", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("radar_nb_max",
            TableInfo.Column("radar_nb_max", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("radar_drv_state",
            TableInfo.Column("radar_drv_state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("radar_gps_max",
            TableInfo.Column("radar_gps_max", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("address_proximity_radius",
            TableInfo.Column("address_proximity_radius", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // poi_event_display_radius is a REAL whose default is written as "0", the same text used
        // in the CREATE statement.
        _columnsConfiguration.put("poi_event_display_radius",
            TableInfo.Column("poi_event_display_radius", "REAL", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("address_label_home",
            TableInfo.Column("address_label_home", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("address_label_work",
            TableInfo.Column("address_label_work", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_passenger_nb_filter_is_enabled",
            TableInfo.Column("feature_passenger_nb_filter_is_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_music_configuration_is_enabled",
            TableInfo.Column("feature_music_configuration_is_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_music_configuration_is_new",
            TableInfo.Column("feature_music_configuration_is_new", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_kiosk_configuration_is_enabled",
            TableInfo.Column("feature_kiosk_configuration_is_enabled", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_kiosk_configuration_is_new",
            TableInfo.Column("feature_kiosk_configuration_is_new", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_waiting_option_is_enabled",
            TableInfo.Column("feature_waiting_option_is_enabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("feature_events_poi_is_enabled",
            TableInfo.Column("feature_events_poi_is_enabled", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("booking_advance_max_window",
            TableInfo.Column("booking_advance_max_window", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // card_validity_margin and the two tip amounts are nullable INTEGERs with no default.
        _columnsConfiguration.put("card_validity_margin",
            TableInfo.Column("card_validity_margin", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("tip_max_tip_amount",
            TableInfo.Column("tip_max_tip_amount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("tip_default_tip_amount",
            TableInfo.Column("tip_default_tip_amount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("last_update_resources_tz",
            TableInfo.Column("last_update_resources_tz", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("last_update_tutorials_tz",
            TableInfo.Column("last_update_tutorials_tz", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("walking_guides_tz",
            TableInfo.Column("walking_guides_tz", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        // The maintenance and overload columns all default to 0 or '' and are NOT NULL, so a row
        // inserted without them still passes NOT NULL.
        _columnsConfiguration.put("maintenance_starting_date",
            TableInfo.Column("maintenance_starting_date", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("maintenance_end_date",
            TableInfo.Column("maintenance_end_date", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("maintenance_text",
            TableInfo.Column("maintenance_text", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("maintenance_text_call_g7",
            TableInfo.Column("maintenance_text_call_g7", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("overload_starting_date",
            TableInfo.Column("overload_starting_date", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("overload_end_date",
            TableInfo.Column("overload_end_date", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("overload_text",
            TableInfo.Column("overload_text", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("overload_text_call_g7",
            TableInfo.Column("overload_text_call_g7", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("terms_version",
            TableInfo.Column("terms_version", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("terms_content_hash",
            TableInfo.Column("terms_content_hash", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConfiguration.put("terms_content_ext",
            TableInfo.Column("terms_content_ext", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // geolocation_confirmation_accuracy_in_meter is NOT NULL with no default, so every insert
        // into configuration has to supply it.
        _columnsConfiguration.put("geolocation_confirmation_accuracy_in_meter",
            TableInfo.Column("geolocation_confirmation_accuracy_in_meter", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConfiguration: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConfiguration: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConfiguration: TableInfo = TableInfo("configuration",
            _columnsConfiguration, _foreignKeysConfiguration,
            _indicesConfiguration)
        val _existingConfiguration: TableInfo = TableInfo.read(db,
            "configuration")
        if (!_infoConfiguration.equals(_existingConfiguration)) {
          return RoomOpenHelper.ValidationResult(false,
              "configuration(fr.quarevan.app.data.db.room.entity.ConfigurationRoomEntity).\n Expected:\n" +
              _infoConfiguration + "\n Found:\n" + _existingConfiguration)
        }
        // referent expects five TEXT columns, with referent_user_id as its only key column.
        val _columnsReferent: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsReferent.put("referent_user_id",
            TableInfo.Column("referent_user_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferent.put("email", TableInfo.Column("email", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferent.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReferent.put("phone", TableInfo.Column("phone", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReferent.put("fax", TableInfo.Column("fax", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReferent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReferent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReferent: TableInfo = TableInfo("referent",
            _columnsReferent, _foreignKeysReferent, _indicesReferent)
        val _existingReferent: TableInfo = TableInfo.read(db,
            "referent")
        if (!_infoReferent.equals(_existingReferent)) {
          return RoomOpenHelper.ValidationResult(false,
              "referent(fr.quarevan.app.data.db.room.entity.ReferentRoomEntity).\n Expected:\n" +
              _infoReferent + "\n Found:\n" + _existingReferent)
        }
        // The capacity of 45 matches the 45 resources columns. Only resources_id is in the key,
        // and only category_tag and the two ride_follow numbers carry the default "''".
        val _columnsResources: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(45)
        _columnsResources.put("resources_id", TableInfo.Column("resources_id",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("category_tag", TableInfo.Column("category_tag",
            "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("peak_hours_info", TableInfo.Column("peak_hours_info",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("app_launch_error_g7_phone_number",
            TableInfo.Column("app_launch_error_g7_phone_number", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("espresso_title", TableInfo.Column("espresso_title",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("espresso_hint", TableInfo.Column("espresso_hint",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The three estimate price columns are nullable REALs, so a missing estimate is stored as
        // null rather than 0.
        _columnsResources.put("estimate_prices_immediate_approach_price_in_euro",
            TableInfo.Column("estimate_prices_immediate_approach_price_in_euro",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("estimate_prices_advance_approach_price_in_euro",
            TableInfo.Column("estimate_prices_advance_approach_price_in_euro",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("estimate_prices_passenger_price_in_euro",
            TableInfo.Column("estimate_prices_passenger_price_in_euro", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("green_tree_name", TableInfo.Column("green_tree_name",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("green_tree_duration",
            TableInfo.Column("green_tree_duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("map_banner_imprecise_location_message",
            TableInfo.Column("map_banner_imprecise_location_message", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("map_banner_one_pending_booking_message",
            TableInfo.Column("map_banner_one_pending_booking_message", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("map_banner_multiple_pending_bookings_message",
            TableInfo.Column("map_banner_multiple_pending_bookings_message", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("booking_history_customer_service_lost_and_found_email",
            TableInfo.Column("booking_history_customer_service_lost_and_found_email",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("booking_history_customer_service_complaint_email",
            TableInfo.Column("booking_history_customer_service_complaint_email",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("booking_history_email_form_lost_and_found",
            TableInfo.Column("booking_history_email_form_lost_and_found", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("booking_history_email_form_complaint",
            TableInfo.Column("booking_history_email_form_complaint", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("subscription_promotion_le_club_link",
            TableInfo.Column("subscription_promotion_le_club_link", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("subscription_promotion_business_pass_link",
            TableInfo.Column("subscription_promotion_business_pass_link", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("music_alert", TableInfo.Column("music_alert", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("music_playlist_spotify",
            TableInfo.Column("music_playlist_spotify", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("music_playlist_deezer",
            TableInfo.Column("music_playlist_deezer", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("music_playlist_youtube",
            TableInfo.Column("music_playlist_youtube", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("music_playlist_qobuz",
            TableInfo.Column("music_playlist_qobuz", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("faq_web_link", TableInfo.Column("faq_web_link",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The loyalty threshold and reward amount are nullable INTEGERs, while the other loyalty
        // columns are nullable TEXT.
        _columnsResources.put("loyalty_program_threshold_point_number",
            TableInfo.Column("loyalty_program_threshold_point_number", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_reward_amount",
            TableInfo.Column("loyalty_program_reward_amount", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_web_link",
            TableInfo.Column("loyalty_program_web_link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_lost_and_found_service_phone_number",
            TableInfo.Column("loyalty_program_lost_and_found_service_phone_number",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_text",
            TableInfo.Column("loyalty_program_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_app_link",
            TableInfo.Column("loyalty_program_app_link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("museum_pass_mail_text",
            TableInfo.Column("museum_pass_mail_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("subscription_mail_text",
            TableInfo.Column("subscription_mail_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_customer_service_phone_numbers_ivory",
            TableInfo.Column("loyalty_program_customer_service_phone_numbers_ivory",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_customer_service_phone_numbers_silver",
            TableInfo.Column("loyalty_program_customer_service_phone_numbers_silver",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_customer_service_phone_numbers_gold",
            TableInfo.Column("loyalty_program_customer_service_phone_numbers_gold",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("loyalty_program_customer_service_phone_numbers_platinium",
            TableInfo.Column("loyalty_program_customer_service_phone_numbers_platinium",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // kiosk_historic_number and kiosk_historic_size are nullable INTEGERs.
        _columnsResources.put("kiosk_historic_number",
            TableInfo.Column("kiosk_historic_number", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("kiosk_historic_size",
            TableInfo.Column("kiosk_historic_size", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("kiosk_text", TableInfo.Column("kiosk_text", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("kiosk_no_access_title",
            TableInfo.Column("kiosk_no_access_title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("kiosk_no_access_text",
            TableInfo.Column("kiosk_no_access_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both click-to-call numbers must be NOT NULL with the default "''".
        _columnsResources.put("ride_follow_click_to_call_g7_phone_number",
            TableInfo.Column("ride_follow_click_to_call_g7_phone_number", "TEXT",
            true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsResources.put("ride_follow_click_to_call_driver_phone_number",
            TableInfo.Column("ride_follow_click_to_call_driver_phone_number", "TEXT",
            true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResources: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesResources: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoResources: TableInfo = TableInfo("resources", _columnsResources,
            _foreignKeysResources, _indicesResources)
        val _existingResources: TableInfo = TableInfo.read(db, "resources")
        if (!_infoResources.equals(_existingResources)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources(fr.quarevan.app.data.db.room.entity.ResourcesRoomEntity).\n Expected:\n" +
              _infoResources + "\n Found:\n" + _existingResources)
        }
        // For the junction tables, resources_id has key position 1 and the other id has key
        // position 2. Swapping those positions in a migration would fail the comparison even if
        // the key columns stayed the same.
        val _columnsResourcesServiceLevelCrossRef: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsResourcesServiceLevelCrossRef.put("resources_id",
            TableInfo.Column("resources_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesServiceLevelCrossRef.put("service_level_id",
            TableInfo.Column("service_level_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResourcesServiceLevelCrossRef: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesResourcesServiceLevelCrossRef: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(2)
        // Both single-column indexes must exist under exactly these names, because index names are
        // part of the comparison.
        _indicesResourcesServiceLevelCrossRef.add(TableInfo.Index("index_resources_service_level_cross_ref_resources_id",
            false, listOf("resources_id"), listOf("ASC")))
        _indicesResourcesServiceLevelCrossRef.add(TableInfo.Index("index_resources_service_level_cross_ref_service_level_id",
            false, listOf("service_level_id"), listOf("ASC")))
        val _infoResourcesServiceLevelCrossRef: TableInfo = TableInfo("resources_service_level_cross_ref",
            _columnsResourcesServiceLevelCrossRef,
            _foreignKeysResourcesServiceLevelCrossRef,
            _indicesResourcesServiceLevelCrossRef)
        val _existingResourcesServiceLevelCrossRef: TableInfo = TableInfo.read(db,
            "resources_service_level_cross_ref")
        if (!_infoResourcesServiceLevelCrossRef.equals(_existingResourcesServiceLevelCrossRef)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources_service_level_cross_ref(fr.quarevan.app.data.db.room.entity.ResourcesServiceLevelCrossRefRoomEntity).\n Expected:\n" +
              _infoResourcesServiceLevelCrossRef + "\n Found:\n" + _existingResourcesServiceLevelCrossRef)
        }
        // The warning popup junction is checked the same way: two key columns in order 1 and 2, no
        // foreign keys, and two named indexes.
        val _columnsResourcesWarningPopupCrossRef: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsResourcesWarningPopupCrossRef.put("resources_id",
            TableInfo.Column("resources_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesWarningPopupCrossRef.put("warning_popup_id",
            TableInfo.Column("warning_popup_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResourcesWarningPopupCrossRef: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesResourcesWarningPopupCrossRef: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(2)
        _indicesResourcesWarningPopupCrossRef.add(TableInfo.Index("index_resources_warning_popup_cross_ref_resources_id",
            false, listOf("resources_id"), listOf("ASC")))
        _indicesResourcesWarningPopupCrossRef.add(TableInfo.Index("index_resources_warning_popup_cross_ref_warning_popup_id",
            false, listOf("warning_popup_id"), listOf("ASC")))
        val _infoResourcesWarningPopupCrossRef: TableInfo = TableInfo("resources_warning_popup_cross_ref",
            _columnsResourcesWarningPopupCrossRef,
            _foreignKeysResourcesWarningPopupCrossRef,
            _indicesResourcesWarningPopupCrossRef)
        val _existingResourcesWarningPopupCrossRef: TableInfo = TableInfo.read(db,
            "resources_warning_popup_cross_ref")
        if (!_infoResourcesWarningPopupCrossRef.equals(_existingResourcesWarningPopupCrossRef)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources_warning_popup_cross_ref(fr.quarevan.app.data.db.room.entity.ResourcesWarningPopupCrossRefRoomEntity).\n Expected:\n" +
              _infoResourcesWarningPopupCrossRef + "\n Found:\n" + _existingResourcesWarningPopupCrossRef)
        }
        // This junction has three columns. warning_follow_position is outside the key (position 0)
        // and expects the default "0".
        val _columnsResourcesWarningFollowCrossRef: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsResourcesWarningFollowCrossRef.put("resources_id",
            TableInfo.Column("resources_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesWarningFollowCrossRef.put("warning_follow_id",
            TableInfo.Column("warning_follow_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesWarningFollowCrossRef.put("warning_follow_position",
            TableInfo.Column("warning_follow_position", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResourcesWarningFollowCrossRef: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesResourcesWarningFollowCrossRef: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(2)
        _indicesResourcesWarningFollowCrossRef.add(TableInfo.Index("index_resources_warning_follow_cross_ref_resources_id",
            false, listOf("resources_id"), listOf("ASC")))
        _indicesResourcesWarningFollowCrossRef.add(TableInfo.Index("index_resources_warning_follow_cross_ref_warning_follow_id",
            false, listOf("warning_follow_id"), listOf("ASC")))
        val _infoResourcesWarningFollowCrossRef: TableInfo = TableInfo("resources_warning_follow_cross_ref",
            _columnsResourcesWarningFollowCrossRef,
            _foreignKeysResourcesWarningFollowCrossRef,
            _indicesResourcesWarningFollowCrossRef)
        val _existingResourcesWarningFollowCrossRef: TableInfo = TableInfo.read(db,
            "resources_warning_follow_cross_ref")
        if (!_infoResourcesWarningFollowCrossRef.equals(_existingResourcesWarningFollowCrossRef)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources_warning_follow_cross_ref(fr.quarevan.app.data.db.room.entity.ResourcesWarningFollowCrossRefRoomEntity).\n Expected:\n" +
              _infoResourcesWarningFollowCrossRef + "\n Found:\n" + _existingResourcesWarningFollowCrossRef)
        }
        // The warning message junction has two key columns and two indexes, with no extra columns.
        val _columnsResourcesWarningMessageCrossRef: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsResourcesWarningMessageCrossRef.put("resources_id",
            TableInfo.Column("resources_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesWarningMessageCrossRef.put("warning_message_id",
            TableInfo.Column("warning_message_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResourcesWarningMessageCrossRef: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesResourcesWarningMessageCrossRef: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(2)
        _indicesResourcesWarningMessageCrossRef.add(TableInfo.Index("index_resources_warning_message_cross_ref_resources_id",
            false, listOf("resources_id"), listOf("ASC")))
        _indicesResourcesWarningMessageCrossRef.add(TableInfo.Index("index_resources_warning_message_cross_ref_warning_message_id",
            false, listOf("warning_message_id"), listOf("ASC")))
        val _infoResourcesWarningMessageCrossRef: TableInfo = TableInfo("resources_warning_message_cross_ref",
            _columnsResourcesWarningMessageCrossRef,
            _foreignKeysResourcesWarningMessageCrossRef,
            _indicesResourcesWarningMessageCrossRef)
        val _existingResourcesWarningMessageCrossRef: TableInfo = TableInfo.read(db,
            "resources_warning_message_cross_ref")
        if (!_infoResourcesWarningMessageCrossRef.equals(_existingResourcesWarningMessageCrossRef)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources_warning_message_cross_ref(fr.quarevan.app.data.db.room.entity.ResourcesWarningMessageCrossRefRoomEntity).\n Expected:\n" +
              _infoResourcesWarningMessageCrossRef + "\n Found:\n" + _existingResourcesWarningMessageCrossRef)
        }
        // The capacity 3 matches the key pair plus service_level_category_order_index. That column
        // is NOT NULL with no default.
        val _columnsResourcesServiceLevelCategoryCrossRef: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsResourcesServiceLevelCategoryCrossRef.put("resources_id",
            TableInfo.Column("resources_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesServiceLevelCategoryCrossRef.put("service_level_category_id",
            TableInfo.Column("service_level_category_id", "INTEGER", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResourcesServiceLevelCategoryCrossRef.put("service_level_category_order_index",
            TableInfo.Column("service_level_category_order_index", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResourcesServiceLevelCategoryCrossRef: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        // Three indexes are expected: one on each key column and one on the order index.
        val _indicesResourcesServiceLevelCategoryCrossRef: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(3)
        _indicesResourcesServiceLevelCategoryCrossRef.add(TableInfo.Index("index_resources_service_level_category_cross_ref_resources_id",
            false, listOf("resources_id"), listOf("ASC")))
        _indicesResourcesServiceLevelCategoryCrossRef.add(TableInfo.Index("index_resources_service_level_category_cross_ref_service_level_category_id",
            false, listOf("service_level_category_id"), listOf("ASC")))
        _indicesResourcesServiceLevelCategoryCrossRef.add(TableInfo.Index("index_resources_service_level_category_cross_ref_service_level_category_order_index",
            false, listOf("service_level_category_order_index"),
            listOf("ASC")))
        val _infoResourcesServiceLevelCategoryCrossRef: TableInfo
            = TableInfo("resources_service_level_category_cross_ref",
            _columnsResourcesServiceLevelCategoryCrossRef,
            _foreignKeysResourcesServiceLevelCategoryCrossRef,
            _indicesResourcesServiceLevelCategoryCrossRef)
        val _existingResourcesServiceLevelCategoryCrossRef: TableInfo = TableInfo.read(db,
            "resources_service_level_category_cross_ref")
        if (!_infoResourcesServiceLevelCategoryCrossRef.equals(_existingResourcesServiceLevelCategoryCrossRef)) {
          return RoomOpenHelper.ValidationResult(false,
              "resources_service_level_category_cross_ref(fr.quarevan.app.data.db.room.entity.ResourcesServiceLevelCategoryCrossRefRoomEntity).\n Expected:\n" +
              _infoResourcesServiceLevelCategoryCrossRef + "\n Found:\n" +
              _existingResourcesServiceLevelCategoryCrossRef)
        }
        // service_level expects nine columns. The key column service_level_id and category_id both
        // carry the default "0".
        val _columnsServiceLevel: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(9)
        _columnsServiceLevel.put("service_level_id",
            TableInfo.Column("service_level_id", "INTEGER", true, 1, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("tws_id", TableInfo.Column("tws_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("category_id", TableInfo.Column("category_id",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("short_description",
            TableInfo.Column("short_description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("long_description",
            TableInfo.Column("long_description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("price_peak", TableInfo.Column("price_peak",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("price_off_peak", TableInfo.Column("price_off_peak",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("luggage_number", TableInfo.Column("luggage_number",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevel.put("label", TableInfo.Column("label", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceLevel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesServiceLevel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoServiceLevel: TableInfo = TableInfo("service_level",
            _columnsServiceLevel, _foreignKeysServiceLevel, _indicesServiceLevel)
        val _existingServiceLevel: TableInfo = TableInfo.read(db,
            "service_level")
        if (!_infoServiceLevel.equals(_existingServiceLevel)) {
          return RoomOpenHelper.ValidationResult(false,
              "service_level(fr.quarevan.app.data.db.room.entity.ServiceLevelRoomEntity).\n Expected:\n" +
              _infoServiceLevel + "\n Found:\n" + _existingServiceLevel)
        }
        // tutorial_section expects five columns. The key is the TEXT id, and category_tag defaults
        // to "''".
        val _columnsTutorialSection: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsTutorialSection.put("id", TableInfo.Column("id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSection.put("id_section", TableInfo.Column("id_section",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSection.put("category_tag", TableInfo.Column("category_tag",
            "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSection.put("title", TableInfo.Column("title", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSection.put("position", TableInfo.Column("position",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTutorialSection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTutorialSection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTutorialSection: TableInfo = TableInfo("tutorial_section",
            _columnsTutorialSection, _foreignKeysTutorialSection,
            _indicesTutorialSection)
        val _existingTutorialSection: TableInfo = TableInfo.read(db,
            "tutorial_section")
        if (!_infoTutorialSection.equals(_existingTutorialSection)) {
          return RoomOpenHelper.ValidationResult(false,
              "tutorial_section(fr.quarevan.app.data.db.room.entity.TutorialSectionRoomEntity).\n Expected:\n" +
              _infoTutorialSection + "\n Found:\n" + _existingTutorialSection)
        }
        // tutorial_section_picture expects five NOT NULL columns, one foreign key and one index.
        val _columnsTutorialSectionPicture: HashMap<String,
            TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsTutorialSectionPicture.put("id", TableInfo.Column("id", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSectionPicture.put("fk_tutorial_section_tutorial_section_picture",
            TableInfo.Column("fk_tutorial_section_tutorial_section_picture", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSectionPicture.put("position",
            TableInfo.Column("position", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSectionPicture.put("alternative_text",
            TableInfo.Column("alternative_text", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTutorialSectionPicture.put("url", TableInfo.Column("url", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTutorialSectionPicture: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(1)
        // The delete action comes before the update action in this constructor. So "CASCADE", "NO
        // ACTION" here matches ON UPDATE NO ACTION ON DELETE CASCADE in the SQL.
        _foreignKeysTutorialSectionPicture.add(TableInfo.ForeignKey("tutorial_section",
            "CASCADE", "NO ACTION", listOf("fk_tutorial_section_tutorial_section_picture"),
            listOf("id")))
        val _indicesTutorialSectionPicture: HashSet<TableInfo.Index>
            = HashSet<TableInfo.Index>(1)
        _indicesTutorialSectionPicture.add(TableInfo.Index("index_tutorial_section_picture_fk_tutorial_section_tutorial_section_picture",
            false, listOf("fk_tutorial_section_tutorial_section_picture"),
            listOf("ASC")))
        val _infoTutorialSectionPicture: TableInfo = TableInfo("tutorial_section_picture",
            _columnsTutorialSectionPicture, _foreignKeysTutorialSectionPicture,
            _indicesTutorialSectionPicture)
        val _existingTutorialSectionPicture: TableInfo = TableInfo.read(db,
            "tutorial_section_picture")
        if (!_infoTutorialSectionPicture.equals(_existingTutorialSectionPicture)) {
          return RoomOpenHelper.ValidationResult(false,
              "tutorial_section_picture(fr.quarevan.app.data.db.room.entity.TutorialSectionPictureRoomEntity).\n Expected:\n" +
              _infoTutorialSectionPicture + "\n Found:\n" + _existingTutorialSectionPicture)
        }
        // tws_option expects five columns, and only tws_option_id and label are NOT NULL.
        val _columnsTwsOption: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(5)
        _columnsTwsOption.put("tws_option_id", TableInfo.Column("tws_option_id",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTwsOption.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwsOption.put("label", TableInfo.Column("label", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTwsOption.put("info", TableInfo.Column("info", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTwsOption.put("price", TableInfo.Column("price", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTwsOption: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTwsOption: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTwsOption: TableInfo = TableInfo("tws_option",
            _columnsTwsOption, _foreignKeysTwsOption, _indicesTwsOption)
        val _existingTwsOption: TableInfo = TableInfo.read(db,
            "tws_option")
        if (!_infoTwsOption.equals(_existingTwsOption)) {
          return RoomOpenHelper.ValidationResult(false,
              "tws_option(fr.quarevan.app.data.db.room.entity.TwsOptionRoomEntity).\n Expected:\n" +
              _infoTwsOption + "\n Found:\n" + _existingTwsOption)
        }
        // user_address expects eight columns. tws_user_address_id is the key, and user_id,
        // address_id, type and key are NOT NULL.
        val _columnsUserAddress: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(8)
        _columnsUserAddress.put("tws_user_address_id",
            TableInfo.Column("tws_user_address_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("user_id", TableInfo.Column("user_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("address_id", TableInfo.Column("address_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("type", TableInfo.Column("type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("key", TableInfo.Column("key", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("label", TableInfo.Column("label", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("comment", TableInfo.Column("comment", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAddress.put("tag_key", TableInfo.Column("tag_key", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAddress: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The reference to address must read back with NO ACTION for both delete and update, using
        // address_id on each side.
        _foreignKeysUserAddress.add(TableInfo.ForeignKey("address", "NO ACTION",
            "NO ACTION", listOf("address_id"), listOf("address_id")))
        val _indicesUserAddress: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesUserAddress.add(TableInfo.Index("index_user_address_address_id",
            false, listOf("address_id"), listOf("ASC")))
        val _infoUserAddress: TableInfo = TableInfo("user_address",
            _columnsUserAddress, _foreignKeysUserAddress, _indicesUserAddress)
        val _existingUserAddress: TableInfo = TableInfo.read(db,
            "user_address")
        if (!_infoUserAddress.equals(_existingUserAddress)) {
          return RoomOpenHelper.ValidationResult(false,
              "user_address(fr.quarevan.app.data.db.room.entity.UserAddressRoomEntity).\n Expected:\n" +
              _infoUserAddress + "\n Found:\n" + _existingUserAddress)
        }
        // walking_guide expects four columns, with the INTEGER id as key and category_tag
        // defaulting to "''".
        val _columnsWalkingGuide: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(4)
        _columnsWalkingGuide.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuide.put("id_meeting_point_tws",
            TableInfo.Column("id_meeting_point_tws", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuide.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuide.put("category_tag", TableInfo.Column("category_tag",
            "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWalkingGuide: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWalkingGuide: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWalkingGuide: TableInfo = TableInfo("walking_guide",
            _columnsWalkingGuide, _foreignKeysWalkingGuide,
            _indicesWalkingGuide)
        val _existingWalkingGuide: TableInfo = TableInfo.read(db,
            "walking_guide")
        if (!_infoWalkingGuide.equals(_existingWalkingGuide)) {
          return RoomOpenHelper.ValidationResult(false,
              "walking_guide(fr.quarevan.app.data.db.room.entity.WalkingGuideRoomEntity).\n Expected:\n" +
              _infoWalkingGuide + "\n Found:\n" + _existingWalkingGuide)
        }
        // walking_guide_step expects seven columns. picture_alternative_text is the only nullable
        // one.
        val _columnsWalkingGuideStep: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(7)
        _columnsWalkingGuideStep.put("id", TableInfo.Column("id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("index", TableInfo.Column("index", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("fk_walking_guide_walking_guide_step",
            TableInfo.Column("fk_walking_guide_walking_guide_step", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("description",
            TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("title", TableInfo.Column("title", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("picture_alternative_text",
            TableInfo.Column("picture_alternative_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWalkingGuideStep.put("picture_url", TableInfo.Column("picture_url",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWalkingGuideStep: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(1)
        // As with pictures, the delete action is "CASCADE" and the update action is "NO ACTION".
        // The reference goes from the INTEGER step column to walking_guide.id.
        _foreignKeysWalkingGuideStep.add(TableInfo.ForeignKey("walking_guide",
            "CASCADE", "NO ACTION", listOf("fk_walking_guide_walking_guide_step"),
            listOf("id")))
        val _indicesWalkingGuideStep: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesWalkingGuideStep.add(TableInfo.Index("index_walking_guide_step_fk_walking_guide_walking_guide_step",
            false, listOf("fk_walking_guide_walking_guide_step"), listOf("ASC")))
        val _infoWalkingGuideStep: TableInfo = TableInfo("walking_guide_step",
            _columnsWalkingGuideStep, _foreignKeysWalkingGuideStep,
            _indicesWalkingGuideStep)
        val _existingWalkingGuideStep: TableInfo = TableInfo.read(db,
            "walking_guide_step")
        if (!_infoWalkingGuideStep.equals(_existingWalkingGuideStep)) {
          return RoomOpenHelper.ValidationResult(false,
              "walking_guide_step(fr.quarevan.app.data.db.room.entity.WalkingGuideStepRoomEntity).\n Expected:\n" +
              _infoWalkingGuideStep + "\n Found:\n" + _existingWalkingGuideStep)
        }
        // warning_popup expects eight columns, with no foreign keys or indexes. service_level_id
        // is a nullable TEXT.
        val _columnsWarningPopup: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(8)
        _columnsWarningPopup.put("warning_popup_id",
            TableInfo.Column("warning_popup_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("tag", TableInfo.Column("tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("text", TableInfo.Column("text", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("starting_date",
            TableInfo.Column("starting_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("end_date", TableInfo.Column("end_date", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("is_dismissable",
            TableInfo.Column("is_dismissable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningPopup.put("service_level_id",
            TableInfo.Column("service_level_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWarningPopup: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWarningPopup: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWarningPopup: TableInfo = TableInfo("warning_popup",
            _columnsWarningPopup, _foreignKeysWarningPopup,
            _indicesWarningPopup)
        val _existingWarningPopup: TableInfo = TableInfo.read(db,
            "warning_popup")
        if (!_infoWarningPopup.equals(_existingWarningPopup)) {
          return RoomOpenHelper.ValidationResult(false,
              "warning_popup(fr.quarevan.app.data.db.room.entity.WarningPopupRoomEntity).\n Expected:\n" +
              _infoWarningPopup + "\n Found:\n" + _existingWarningPopup)
        }
        // warning_follow expects 13 columns. The six button and image columns and
        // tutorial_section_id are nullable.
        val _columnsWarningFollow: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(13)
        _columnsWarningFollow.put("warning_follow_id",
            TableInfo.Column("warning_follow_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("tag", TableInfo.Column("tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("text", TableInfo.Column("text", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("starting_date",
            TableInfo.Column("starting_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("end_date", TableInfo.Column("end_date", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("warning_message_image_url",
            TableInfo.Column("warning_message_image_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("warning_message_image_alternative_text",
            TableInfo.Column("warning_message_image_alternative_text", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("button_type",
            TableInfo.Column("button_type", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("button_text",
            TableInfo.Column("button_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("button_deeplink",
            TableInfo.Column("button_deeplink", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("button_url", TableInfo.Column("button_url",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningFollow.put("tutorial_section_id",
            TableInfo.Column("tutorial_section_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWarningFollow: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWarningFollow: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWarningFollow: TableInfo = TableInfo("warning_follow",
            _columnsWarningFollow, _foreignKeysWarningFollow,
            _indicesWarningFollow)
        val _existingWarningFollow: TableInfo = TableInfo.read(db,
            "warning_follow")
        if (!_infoWarningFollow.equals(_existingWarningFollow)) {
          return RoomOpenHelper.ValidationResult(false,
              "warning_follow(fr.quarevan.app.data.db.room.entity.WarningFollowRoomEntity).\n Expected:\n" +
              _infoWarningFollow + "\n Found:\n" + _existingWarningFollow)
        }
        // warning_message expects 16 columns. title, text, the two link columns and the two image
        // columns are nullable.
        val _columnsWarningMessage: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(16)
        _columnsWarningMessage.put("warning_message_id",
            TableInfo.Column("warning_message_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("tag", TableInfo.Column("tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("title", TableInfo.Column("title", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("text", TableInfo.Column("text", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("starting_date",
            TableInfo.Column("starting_date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("end_date", TableInfo.Column("end_date",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("is_dismissable",
            TableInfo.Column("is_dismissable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("is_auto_dismissable",
            TableInfo.Column("is_auto_dismissable", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("duration", TableInfo.Column("duration",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("link_text", TableInfo.Column("link_text", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("link", TableInfo.Column("link", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("max_display_time",
            TableInfo.Column("max_display_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("display_period",
            TableInfo.Column("display_period", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("position", TableInfo.Column("position",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("image_alternative_text",
            TableInfo.Column("image_alternative_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWarningMessage.put("image_url", TableInfo.Column("image_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWarningMessage: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWarningMessage: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWarningMessage: TableInfo = TableInfo("warning_message",
            _columnsWarningMessage, _foreignKeysWarningMessage,
            _indicesWarningMessage)
        val _existingWarningMessage: TableInfo = TableInfo.read(db,
            "warning_message")
        if (!_infoWarningMessage.equals(_existingWarningMessage)) {
          return RoomOpenHelper.ValidationResult(false,
              "warning_message(fr.quarevan.app.data.db.room.entity.WarningMessageRoomEntity).\n Expected:\n" +
              _infoWarningMessage + "\n Found:\n" + _existingWarningMessage)
        }
        // service_level_category is the last table checked and is expected to have two NOT NULL
        // columns.
        val _columnsServiceLevelCategory: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(2)
        _columnsServiceLevelCategory.put("service_level_category_id",
            TableInfo.Column("service_level_category_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceLevelCategory.put("title", TableInfo.Column("title", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceLevelCategory: HashSet<TableInfo.ForeignKey>
            = HashSet<TableInfo.ForeignKey>(0)
        val _indicesServiceLevelCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoServiceLevelCategory: TableInfo = TableInfo("service_level_category",
            _columnsServiceLevelCategory, _foreignKeysServiceLevelCategory,
            _indicesServiceLevelCategory)
        val _existingServiceLevelCategory: TableInfo = TableInfo.read(db,
            "service_level_category")
        if (!_infoServiceLevelCategory.equals(_existingServiceLevelCategory)) {
          return RoomOpenHelper.ValidationResult(false,
              "service_level_category(fr.quarevan.app.data.db.room.entity.ServiceLevelCategoryRoomEntity).\n Expected:\n" +
              _infoServiceLevelCategory + "\n Found:\n" + _existingServiceLevelCategory)
        }
        // Reached only when all 24 tables match. RoomOpenHelper then goes on to record the
        // identity hash and finish the open.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "59b4ed6ac385212c6d5cefbb029b8648", "c643f94ebab5d77d9ad2c641520d2f96")
    // config.name is the file name given to the builder. The open helper treats a null name as an
    // in-memory database. The callback set here is the RoomOpenHelper above, so every create,
    // upgrade and open goes through the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name).callback(_openCallback).build()
    // The factory comes from the builder, so the SQLite implementation in use is chosen there, not
    // in this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the tables whose writes are tracked so observers such as Flow or LiveData queries rerun
   * after a change. The two maps are empty because there are no FTS shadow tables and no views. A
   * table left out of this list would still be written but would never notify its observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "address",
        "login_configuration", "peak", "peak_hour", "schedule", "configuration",
        "referent", "resources", "resources_service_level_cross_ref",
        "resources_warning_popup_cross_ref", "resources_warning_follow_cross_ref",
        "resources_warning_message_cross_ref",
        "resources_service_level_category_cross_ref", "service_level",
        "tutorial_section", "tutorial_section_picture", "tws_option", "user_address",
        "walking_guide", "walking_guide_step", "warning_popup", "warning_follow",
        "warning_message", "service_level_category")
  }

  /**
   * Deletes every row in all 24 tables in one transaction, then shrinks the file. It must not run
   * on the main thread; assertNotMainThread throws there unless the builder allowed main-thread
   * queries. Tables and indexes remain, and the AUTOINCREMENT counter for configuration is not
   * reset.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // The writable database is fetched before the transaction starts, so the same handle is used
    // for the deletes, the checkpoint and the vacuum.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Deferral lets the deletes run in any order. For example, login_configuration is emptied
      // before peak_hour and schedule, which still reference it at that point. With immediate
      // checks that delete would fail; deferred, the check waits until commit, when the children
      // are gone too. SQLite turns the setting off again at the end of the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `address`")
      _db.execSQL("DELETE FROM `login_configuration`")
      _db.execSQL("DELETE FROM `peak`")
      _db.execSQL("DELETE FROM `peak_hour`")
      _db.execSQL("DELETE FROM `schedule`")
      _db.execSQL("DELETE FROM `configuration`")
      _db.execSQL("DELETE FROM `referent`")
      _db.execSQL("DELETE FROM `resources`")
      _db.execSQL("DELETE FROM `resources_service_level_cross_ref`")
      _db.execSQL("DELETE FROM `resources_warning_popup_cross_ref`")
      _db.execSQL("DELETE FROM `resources_warning_follow_cross_ref`")
      _db.execSQL("DELETE FROM `resources_warning_message_cross_ref`")
      _db.execSQL("DELETE FROM `resources_service_level_category_cross_ref`")
      _db.execSQL("DELETE FROM `service_level`")
      _db.execSQL("DELETE FROM `tutorial_section`")
      _db.execSQL("DELETE FROM `tutorial_section_picture`")
      _db.execSQL("DELETE FROM `tws_option`")
      _db.execSQL("DELETE FROM `user_address`")
      _db.execSQL("DELETE FROM `walking_guide`")
      _db.execSQL("DELETE FROM `walking_guide_step`")
      _db.execSQL("DELETE FROM `warning_popup`")
      _db.execSQL("DELETE FROM `warning_follow`")
      _db.execSQL("DELETE FROM `warning_message`")
      _db.execSQL("DELETE FROM `service_level_category`")
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete threw. In that case the transaction rolls back, and the checkpoint
      // and vacuum still run on the unchanged data.
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log back into the main file so VACUUM works on
      // the current contents. The result cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside an open transaction. If the caller wrapped clearAllTables in its own
      // transaction, the outer one is still open here, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes it needs. Every list is empty, so no
   * converter has to be registered on the builder for these DAOs. A DAO that starts using a
   * converter needs that class added to its list, or Room cannot supply the converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
        HashMap<Class<out Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(AddressDao::class.java, emptyList())
    _typeConvertersMap.put(LoginConfigurationDao::class.java, emptyList())
    _typeConvertersMap.put(PeakHourDao::class.java, emptyList())
    _typeConvertersMap.put(ScheduleDao::class.java, emptyList())
    _typeConvertersMap.put(UserAddressDao::class.java, emptyList())
    _typeConvertersMap.put(PeakDao::class.java, emptyList())
    _typeConvertersMap.put(ConfigurationDao::class.java, emptyList())
    _typeConvertersMap.put(ReferentDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesServiceLevelCrossRefDao::class.java, emptyList())
    _typeConvertersMap.put(TwsOptionDao::class.java, emptyList())
    _typeConvertersMap.put(ServiceLevelDao::class.java, emptyList())
    _typeConvertersMap.put(TutorialSectionDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesDao::class.java, emptyList())
    _typeConvertersMap.put(WarningPopupDao::class.java, emptyList())
    _typeConvertersMap.put(WarningFollowDao::class.java, emptyList())
    _typeConvertersMap.put(WarningMessageDao::class.java, emptyList())
    _typeConvertersMap.put(ServiceLevelCategoryDao::class.java, emptyList())
    _typeConvertersMap.put(WalkingGuideDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesWarningPopupCrossRefDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesWarningFollowCrossRefDao::class.java, emptyList())
    _typeConvertersMap.put(TutorialSectionPictureDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesWarningMessageCrossRefDao::class.java, emptyList())
    _typeConvertersMap.put(ResourcesServiceLevelCategoryCrossRefDao::class.java, emptyList())
    _typeConvertersMap.put(WalkingGuideStepDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because none of the three auto migrations uses an AutoMigrationSpec. An
   * auto migration that needs a spec must have its spec class listed here so Room can create or
   * look up an instance.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs map is not read, since none of these migrations takes a spec. Room adds
   * the returned migrations to those given to the builder, and this list only covers the steps
   * from 2 to 3, 4 to 5 and 6 to 7.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Each auto migration is built with its start and end version, and those numbers must match
    // the versions it was written for.
    _autoMigrations.add(AutoMigration2To3(2, 3))
    _autoMigrations.add(AutoMigration4To5(4, 5))
    _autoMigrations.add(AutoMigration6To7(6, 7))
    return _autoMigrations
  }

  /**
   * Each getter below reads a lazy value. The first call builds the DAO with this database and
   * later calls return that same object, whichever thread calls.
   */
  public override fun getAddressDao(): AddressDao = _addressDao.value

  public override fun getPeakDao(): PeakDao = _peakDao.value

  /**
   * The return type is the LoginConfigurationDao alias from the imports, that is
   * app.address.ResourceSource.
   */
  public override fun getLoginConfigurationDao(): LoginConfigurationDao = _loginConfigurationDao.value

  public override fun getPeakHourDao(): PeakHourDao = _peakHourDao.value

  public override fun getScheduleDao(): ScheduleDao = _scheduleDao.value

  public override fun getConfigurationDao(): ConfigurationDao = _configurationDao.value

  public override fun getReferentDao(): ReferentDao = _referentDao.value

  public override fun getResourcesDao(): ResourcesDao = _resourcesDao.value

  public override fun getResourcesServiceLevelCrossRefDao(): ResourcesServiceLevelCrossRefDao =
      _resourcesServiceLevelCrossRefDao.value

  public override fun getServiceLevelDao(): ServiceLevelDao = _serviceLevelDao.value

  /**
   * The return type is the TutorialSectionDao alias, which resolves to
   * app.address.ServiceLevelRepository.
   */
  public override fun getTutorialSectionDao(): TutorialSectionDao = _tutorialSectionDao.value

  public override fun getTwsOptionDao(): TwsOptionDao = _twsOptionDao.value

  public override fun getUserAddressDao(): UserAddressDao = _userAddressDao.value

  /**
   * The getters are not in the same order as the fields, and nothing here depends on that order.
   */
  public override fun getWalkingGuideStepDao(): WalkingGuideStepDao = _walkingGuideStepDao.value

  public override fun getWarningPopupDao(): WarningPopupDao = _warningPopupDao.value

  public override fun getWarningFollowDao(): WarningFollowDao = _warningFollowDao.value

  public override fun getWarningMessageDao(): WarningMessageDao = _warningMessageDao.value

  public override fun getServiceLevelCategoryDao(): ServiceLevelCategoryDao =
      _serviceLevelCategoryDao.value

  public override fun getWalkingGuideDao(): WalkingGuideDao = _walkingGuideDao.value

  /**
   * The four getters for resources junctions hand out DAOs for tables that have composite keys and
   * no foreign keys, as created in createAllTables.
   */
  public override fun getResourcesWarningPopupCrossRefDao(): ResourcesWarningPopupCrossRefDao =
      _resourcesWarningPopupCrossRefDao.value

  public override fun getResourcesWarningFollowCrossRefDao(): ResourcesWarningFollowCrossRefDao =
      _resourcesWarningFollowCrossRefDao.value

  public override fun getResourcesWarningMessageCrossRefDao(): ResourcesWarningMessageCrossRefDao =
      _resourcesWarningMessageCrossRefDao.value

  public override fun getResourcesServiceLevelCategoryCrossRefDao(): ResourcesServiceLevelCategoryCrossRefDao =
      _resourcesServiceLevelCategoryCrossRefDao.value

  /**
   * The return type is the TutorialSectionPictureDao alias, which resolves to
   * app.address.TutorialPictureDao. Its table is the one cleared by the cascade when a tutorial
   * section is deleted with foreign keys enabled.
   */
  public override fun getTutorialSectionPictureDao(): TutorialSectionPictureDao =
      _tutorialSectionPictureDao.value
}
