/*
 * Persists one ServiceLevelRoomEntity in the `configuration` table by flattening its nested groups
 * into 40 columns. Those groups are ride follow, radar, address settings, features, booking, card,
 * tip, last update, maintenance, overload, terms and geolocation confirmation. observe returns a
 * Flow from CoroutinesRoom.createFlow that reruns ServiceLevelQueryCallable whenever the table
 * changes and emits the first row or null. insert follows the same path as the other DAOs:
 * InsertConfigurationCallable opens a transaction and calls the shared insertion adapter. That
 * happens directly when a transaction is already open, and on the transaction dispatcher
 * otherwise. Durations are stored through DurationConverter and date-times through
 * DateTimeConverter, both as Long values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.DurationConverter
import app.converter.DateTimeConverter
import app.room.ServiceLevelRoomEntity
import app.room.ServiceLevelRoomEntity.Address
import app.room.ServiceLevelRoomEntity.Features
import app.room.ServiceLevelRoomEntity.LastUpdate
import app.room.ServiceLevelRoomEntity.Maintenance
import app.room.ServiceLevelRoomEntity.Overload
import app.room.ServiceLevelRoomEntity.Radar
import app.room.ServiceLevelRoomEntity.RideFollow
import app.room.ServiceLevelRoomEntity.Terms
import app.room.ServiceLevelRoomEntity.Terms.Content
import app.room.ServiceLevelRoomEntity.Tip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

public class ConfigurationDaoImpl public constructor(
  database: RoomDatabase,
) : ConfigurationDao {
  public val __db: RoomDatabase

  /**
   * Shared converter object used by the adapter's bind to turn each duration into the Long that is
   * stored.
   */
  public val __converters: DurationConverter = DurationConverter

  public val __insertionAdapterOfServiceLevelRoomEntity: ConfigurationInsertionAdapter

  init {
    this.__db = database
    this.__insertionAdapterOfServiceLevelRoomEntity = ConfigurationInsertionAdapter(database)
  }

  /**
   * The flow does not query once and stop. Room reruns the callable after each change to the
   * listed tables, and LIMIT 1 keeps each emission to a single row or null.
   */
  override fun observe(): Flow<ServiceLevelRoomEntity?> {
    val _rawStmt: String = "SELECT * FROM configuration LIMIT 1"
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_rawStmt, 0)
    // Only invalidations of these tables trigger a new emission. A query that read another table
    // would need that table added here to stay current.
    val _tableNames: Array<String> = arrayOf("configuration")
    val _result: Flow<ServiceLevelRoomEntity?> = CoroutinesRoom.createFlow(__db, false,
        _tableNames, ServiceLevelQueryCallable(this, _stmt))
    return _result
  }

  override suspend fun insert(configuration: ServiceLevelRoomEntity): Unit {
    val _callable = InsertConfigurationCallable(this, configuration)
    val _db: RoomDatabase = this.__db
    // Already inside an open transaction: run on the calling thread
    if (_db.isOpenInternal && _db.inTransaction()) {
      _callable.call()
    } else {
      coroutineContext[TransactionElement]
      withContext(_db.transactionDispatcher) {
        _callable.call()
      }
    }
  }

  /**
   * Declared inner so that bind can reach the outer __converters field.
   */
  public inner class ConfigurationInsertionAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<ServiceLevelRoomEntity>(database) {
    /**
     * nullif(?, 0) stores a bound id of 0 as NULL and leaves the table's key handling to decide
     * the value. Any other id goes in unchanged, and OR REPLACE overwrites a conflicting row. The
     * 40 placeholders match bind indices 1 to 40.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `configuration` (`id`,`g7_connect_blacklisted_cod_abonnes`,`ride_follow_pos_refresh`,`ride_follow_first_stage_unassigned`,`ride_follow_second_stage_unassigned`,`radar_refresh_period`,`radar_refresh_distance`,`radar_nb_max`,`radar_drv_state`,`radar_gps_max`,`address_proximity_radius`,`poi_event_display_radius`,`address_label_home`,`address_label_work`,`feature_passenger_nb_filter_is_enabled`,`feature_music_configuration_is_enabled`,`feature_music_configuration_is_new`,`feature_kiosk_configuration_is_enabled`,`feature_kiosk_configuration_is_new`,`feature_waiting_option_is_enabled`,`feature_events_poi_is_enabled`,`booking_advance_max_window`,`card_validity_margin`,`tip_max_tip_amount`,`tip_default_tip_amount`,`last_update_resources_tz`,`last_update_tutorials_tz`,`walking_guides_tz`,`maintenance_starting_date`,`maintenance_end_date`,`maintenance_text`,`maintenance_text_call_g7`,`overload_starting_date`,`overload_end_date`,`overload_text`,`overload_text_call_g7`,`terms_version`,`terms_content_hash`,`terms_content_ext`,`geolocation_confirmation_accuracy_in_meter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement,
        entity: ServiceLevelRoomEntity): Unit {
      // An id of 0 is bound as the long 0 here and becomes NULL through nullif in the statement.
      statement.bindLong(1, entity.id.toLong())
      val _tmpName: String? = entity.connectBlacklistedCodAbonnes
      if (_tmpName == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, _tmpName)
      }
      val _tmpLimits: RideFollow = entity.rideFollow
      statement.bindLong(3, _tmpLimits.posRefreshPeriod.toLong())
      // Both unassigned periods and, further down, the radar refresh period and the booking window
      // are encoded by DurationConverter. The unit of the stored Long is defined there.
      val _tmpFirstStageUnassigned: Long = __converters.encode(_tmpLimits.firstStageUnassignedPeriod)
      statement.bindLong(4, _tmpFirstStageUnassigned)
      val _tmpSecondStageUnassigned: Long = __converters.encode(_tmpLimits.secondStageUnassignedPeriod)
      statement.bindLong(5, _tmpSecondStageUnassigned)
      val _tmpRadar: Radar = entity.radar
      val _tmpRefreshPeriod: Long = __converters.encode(_tmpRadar.refreshPeriod)
      statement.bindLong(6, _tmpRefreshPeriod)
      // The refresh distance and both address radii are widened to Double before they are bound.
      statement.bindDouble(7, _tmpRadar.refreshDistance.toDouble())
      statement.bindLong(8, _tmpRadar.nbMax.toLong())
      statement.bindString(9, _tmpRadar.drvState)
      statement.bindLong(10, _tmpRadar.gpsMax.toLong())
      val _tmpAddressSettings: Address = entity.addressConfiguration
      statement.bindDouble(11, _tmpAddressSettings.proximityRadius.toDouble())
      statement.bindDouble(12, _tmpAddressSettings.poiEventDisplayRadius.toDouble())
      statement.bindString(13, _tmpAddressSettings.labelHome)
      statement.bindString(14, _tmpAddressSettings.labelWork)
      val _tmpFeatures: Features = entity.featureConfiguration
      // Each feature flag is non-null and stored as 1 or 0, so columns 15 to 21 are never NULL.
      val _tmp: Int = if (_tmpFeatures.passengerNbFilter.isEnabled) 1 else 0
      statement.bindLong(15, _tmp.toLong())
      val _tmp_1: Int = if (_tmpFeatures.musicConfiguration.isEnabled) 1 else 0
      statement.bindLong(16, _tmp_1.toLong())
      val _tmp_2: Int = if (_tmpFeatures.musicConfiguration.isNew) 1 else 0
      statement.bindLong(17, _tmp_2.toLong())
      val _tmp_3: Int = if (_tmpFeatures.kioskConfiguration.isEnabled) 1 else 0
      statement.bindLong(18, _tmp_3.toLong())
      val _tmp_4: Int = if (_tmpFeatures.kioskConfiguration.isNew) 1 else 0
      statement.bindLong(19, _tmp_4.toLong())
      val _tmp_5: Int = if (_tmpFeatures.waitingOption.isEnabled) 1 else 0
      statement.bindLong(20, _tmp_5.toLong())
      val _tmp_6: Int = if (_tmpFeatures.eventsPoi.isEnabled) 1 else 0
      statement.bindLong(21, _tmp_6.toLong())
      val _tmpAdvanceMaxWindow: Long = __converters.encode(entity.bookingConfiguration.advanceMaxWindow)
      statement.bindLong(22, _tmpAdvanceMaxWindow)
      // Column 23 is NULL when either the card configuration or its margin is null. Otherwise it
      // holds the encoded margin.
      val _tmpCardValidityMargin: Long? = entity.cardConfiguration?.validityMargin?.let {
          __converters.encode(it) }
      if (_tmpCardValidityMargin == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmpCardValidityMargin)
      }
      // When tip is null, both tip columns are bound as NULL. Otherwise each amount is widened to
      // Long, so a maxTipAmount of 20 is stored as 20.
      val _tmpMaxTipAmount: Long?
      val _tmpDefaultTipAmount: Long?
      val _tmp_7: Tip? = entity.tip
      if (_tmp_7 != null) {
        _tmpMaxTipAmount = _tmp_7.maxTipAmount.toLong()
      } else {
        _tmpMaxTipAmount = null
      }
      if (_tmpMaxTipAmount == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _tmpMaxTipAmount)
      }
      val _tmp_8: Tip? = entity.tip
      if (_tmp_8 != null) {
        _tmpDefaultTipAmount = _tmp_8.defaultTipAmount.toLong()
      } else {
        _tmpDefaultTipAmount = null
      }
      if (_tmpDefaultTipAmount == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmpDefaultTipAmount)
      }
      val _tmpDates: LastUpdate = entity.lastUpdate
      // toTimestamp returns a nullable Long, and a null result becomes NULL in the column. The
      // same pattern is used for every date in columns 26 to 34.
      val _tmpLastUpdateResourcesTz: Long? =
          DateTimeConverter.toTimestamp(_tmpDates.resourcesTz)
      if (_tmpLastUpdateResourcesTz == null) {
        statement.bindNull(26)
      } else {
        statement.bindLong(26, _tmpLastUpdateResourcesTz)
      }
      val _tmpLastUpdateTutorialsTz: Long? =
          DateTimeConverter.toTimestamp(_tmpDates.tutorialsTz)
      if (_tmpLastUpdateTutorialsTz == null) {
        statement.bindNull(27)
      } else {
        statement.bindLong(27, _tmpLastUpdateTutorialsTz)
      }
      val _tmpWalkingGuidesTz: Long? = DateTimeConverter.toTimestamp(_tmpDates.walkingGuidesTz)
      if (_tmpWalkingGuidesTz == null) {
        statement.bindNull(28)
      } else {
        statement.bindLong(28, _tmpWalkingGuidesTz)
      }
      val _tmpMaintenance: Maintenance = entity.maintenance
      val _tmpStartingDate: Long? = DateTimeConverter.toTimestamp(_tmpMaintenance.startingDate)
      if (_tmpStartingDate == null) {
        statement.bindNull(29)
      } else {
        statement.bindLong(29, _tmpStartingDate)
      }
      val _tmpEndDate: Long? = DateTimeConverter.toTimestamp(_tmpMaintenance.endDate)
      if (_tmpEndDate == null) {
        statement.bindNull(30)
      } else {
        statement.bindLong(30, _tmpEndDate)
      }
      // The maintenance texts, and the overload texts below, are bound without a null check.
      statement.bindString(31, _tmpMaintenance.text)
      statement.bindString(32, _tmpMaintenance.textCall)
      val _tmpOverload: Overload = entity.overload
      val _tmpStartingDate_1: Long? = DateTimeConverter.toTimestamp(_tmpOverload.startingDate)
      if (_tmpStartingDate_1 == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmpStartingDate_1)
      }
      val _tmpEndDate_1: Long? = DateTimeConverter.toTimestamp(_tmpOverload.endDate)
      if (_tmpEndDate_1 == null) {
        statement.bindNull(34)
      } else {
        statement.bindLong(34, _tmpEndDate_1)
      }
      statement.bindString(35, _tmpOverload.text)
      statement.bindString(36, _tmpOverload.textCall)
      // Version, hash and ext are written together or not at all. A missing terms object nulls all
      // three of columns 37 to 39.
      val _tmpTerms: Terms? = entity.terms
      if (_tmpTerms != null) {
        statement.bindString(37, _tmpTerms.version)
        val _tmpContent: Content = _tmpTerms.content
        statement.bindString(38, _tmpContent.hash)
        statement.bindString(39, _tmpContent.ext)
      } else {
        statement.bindNull(37)
        statement.bindNull(38)
        statement.bindNull(39)
      }
      // Fills the last placeholder, so the bound count matches the 40 columns of createQuery.
      statement.bindDouble(40, entity.geolocationConfirmation.expectedAccuracy.toDouble())
    }
  }
}
