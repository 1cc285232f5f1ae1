/*
 * Reads at most one configuration row from a prepared Room query and maps its flat columns into a
 * nested ServiceLevelRoomEntity. Every column index is resolved by name first. Then, if the cursor
 * has a first row, the ride follow, radar, address, features, booking, card, tip, update,
 * maintenance, overload, terms and geolocation parts are built and passed to the final entity.
 * Integer flags become booleans, and long columns become Duration or ZonedDateTime through the two
 * converters. The dao supplies only the database, while the statement is held by this object until
 * it is finalized.
 */
package app.address

import android.database.Cursor
import app.converter.DurationConverter
import androidx.room.RoomSQLiteQuery as QueryStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import app.converter.DateTimeConverter as ZonedDateTimeConverter
import app.room.ServiceLevelRoomEntity
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.Callable

/**
 * The statement holds both the SQL and its bound arguments. This class only runs it and releases
 * it, and never changes it.
 */
class ServiceLevelQueryCallable(
  val dao: ConfigurationDaoImpl,
  val statement: QueryStatement,
) : Callable<ServiceLevelRoomEntity?> {
  override fun call(): ServiceLevelRoomEntity? {
    // Each call runs the statement again, so the result reflects the table at the time of the
    // call.
    val cursor: Cursor = queryDatabase(dao.__db, statement, false)
    try {
      // The indices are resolved before moving to a row. A column missing from the result
      // therefore throws IllegalArgumentException even when the query matches nothing.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
      val _cursorIndexOfGc: Int = getColumnIndexOrThrow(cursor, "g7_connect_blacklisted_cod_abonnes")
      val _cursorIndexOfRideFollowPosRefreshMs: Int =
          getColumnIndexOrThrow(cursor, "ride_follow_pos_refresh")
      val _cursorIndexOfRideFollowFirstStageUnassigned: Int =
          getColumnIndexOrThrow(cursor, "ride_follow_first_stage_unassigned")
      val _cursorIndexOfRideFollowSecondStageUnassigned: Int =
          getColumnIndexOrThrow(cursor, "ride_follow_second_stage_unassigned")
      val _cursorIndexOfRadarRefreshPeriodMs: Int =
          getColumnIndexOrThrow(cursor, "radar_refresh_period")
      val _cursorIndexOfRadarRefreshDistanceM: Int =
          getColumnIndexOrThrow(cursor, "radar_refresh_distance")
      val _cursorIndexOfRadarNbMax: Int = getColumnIndexOrThrow(cursor, "radar_nb_max")
      val _cursorIndexOfRadarDrvState: Int = getColumnIndexOrThrow(cursor, "radar_drv_state")
      val _cursorIndexOfRadarGpsMax: Int = getColumnIndexOrThrow(cursor, "radar_gps_max")
      val _cursorIndexOfAddressProximityRadiusKm: Int =
          getColumnIndexOrThrow(cursor, "address_proximity_radius")
      val _cursorIndexOfEventDisplayRadiusKm: Int =
          getColumnIndexOrThrow(cursor, "poi_event_display_radius")
      val _cursorIndexOfHomeLabel: Int = getColumnIndexOrThrow(cursor, "address_label_home")
      val _cursorIndexOfWorkLabel: Int = getColumnIndexOrThrow(cursor, "address_label_work")
      val _cursorIndexOfPassengerNbIsEnabled: Int =
          getColumnIndexOrThrow(cursor, "feature_passenger_nb_filter_is_enabled")
      val _cursorIndexOfMusicConfigIsEnabled: Int =
          getColumnIndexOrThrow(cursor, "feature_music_configuration_is_enabled")
      val _cursorIndexOfMusicConfigIsNew: Int = getColumnIndexOrThrow(cursor, "feature_music_configuration_is_new")
      val _cursorIndexOfKioskConfigIsEnabled: Int =
          getColumnIndexOrThrow(cursor, "feature_kiosk_configuration_is_enabled")
      val _cursorIndexOfKioskConfigIsNew: Int = getColumnIndexOrThrow(cursor, "feature_kiosk_configuration_is_new")
      val _cursorIndexOfWaitingOptionIsEnabled: Int =
          getColumnIndexOrThrow(cursor, "feature_waiting_option_is_enabled")
      val _cursorIndexOfPoiEventIsEnabled: Int = getColumnIndexOrThrow(cursor, "feature_events_poi_is_enabled")
      val _cursorIndexOfMaxWindow: Int = getColumnIndexOrThrow(cursor, "booking_advance_max_window")
      val _cursorIndexOfCardValidityMargin: Int = getColumnIndexOrThrow(cursor, "card_validity_margin")
      val _cursorIndexOfMax: Int = getColumnIndexOrThrow(cursor, "tip_max_tip_amount")
      val _cursorIndexOfDefault: Int = getColumnIndexOrThrow(cursor, "tip_default_tip_amount")
      val _cursorIndexOfResources: Int = getColumnIndexOrThrow(cursor, "last_update_resources_tz")
      val _cursorIndexOfTutorials: Int = getColumnIndexOrThrow(cursor, "last_update_tutorials_tz")
      val _cursorIndexOfWalkingGuides: Int = getColumnIndexOrThrow(cursor, "walking_guides_tz")
      val _cursorIndexOfStartingDate: Int = getColumnIndexOrThrow(cursor, "maintenance_starting_date")
      val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(cursor, "maintenance_end_date")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(cursor, "maintenance_text")
      val _cursorIndexOfTextCallG7: Int = getColumnIndexOrThrow(cursor, "maintenance_text_call_g7")
      // The indices with a _1 suffix belong to the overload columns, and those of the same name
      // without the suffix belong to the maintenance columns.
      val _cursorIndexOfStartingDate_1: Int = getColumnIndexOrThrow(cursor, "overload_starting_date")
      val _cursorIndexOfEndDate_1: Int = getColumnIndexOrThrow(cursor, "overload_end_date")
      val _cursorIndexOfText_1: Int = getColumnIndexOrThrow(cursor, "overload_text")
      val _cursorIndexOfTextCallG7_1: Int = getColumnIndexOrThrow(cursor, "overload_text_call_g7")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(cursor, "terms_version")
      val _cursorIndexOfHash: Int = getColumnIndexOrThrow(cursor, "terms_content_hash")
      val _cursorIndexOfExt: Int = getColumnIndexOrThrow(cursor, "terms_content_ext")
      val _cursorIndexOfConfirmationAccuracyInMeter: Int =
          getColumnIndexOrThrow(cursor, "geolocation_confirmation_accuracy_in_meter")
      // This stays null when there is no row. Only the first row is read, and any later rows are
      // ignored.
      val _result: ServiceLevelRoomEntity?
      if (cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = cursor.getInt(_cursorIndexOfId)
        val _tmpGc: String?
        if (cursor.isNull(_cursorIndexOfGc)) {
          _tmpGc = null
        } else {
          _tmpGc = cursor.getString(_cursorIndexOfGc)
        }
        val _tmpRideFollow: ServiceLevelRoomEntity.RideFollow
        val _tmpRideFollowPosRefresh: Int
        // The position refresh is kept as a plain Int, while the two unassigned stages below
        // become Duration values.
        _tmpRideFollowPosRefresh = cursor.getInt(_cursorIndexOfRideFollowPosRefreshMs)
        val _tmpRideFollowFirstStageUnassigned: Duration
        val _tmpRideFollowFirstStageUnassigned_1: Long
        _tmpRideFollowFirstStageUnassigned_1 =
            cursor.getLong(_cursorIndexOfRideFollowFirstStageUnassigned)
        // The raw long is turned into a Duration by DurationConverter, so its unit is whatever
        // that converter assumes.
        _tmpRideFollowFirstStageUnassigned = DurationConverter.toDuration(_tmpRideFollowFirstStageUnassigned_1)
        val _tmpRideFollowSecondStageUnassigned: Duration
        val _tmpRideFollowSecondStageUnassigned_1: Long
        _tmpRideFollowSecondStageUnassigned_1 = cursor.getLong(_cursorIndexOfRideFollowSecondStageUnassigned)
        _tmpRideFollowSecondStageUnassigned = DurationConverter.toDuration(_tmpRideFollowSecondStageUnassigned_1)
        _tmpRideFollow =
            ServiceLevelRoomEntity.RideFollow(_tmpRideFollowPosRefresh,
            _tmpRideFollowFirstStageUnassigned, _tmpRideFollowSecondStageUnassigned)
        val _tmpRadar: ServiceLevelRoomEntity.Radar
        val _tmpRadarRefreshPeriod: Duration
        val _tmpRadarRefreshPeriod_1: Long
        _tmpRadarRefreshPeriod_1 = cursor.getLong(_cursorIndexOfRadarRefreshPeriodMs)
        _tmpRadarRefreshPeriod = DurationConverter.toDuration(_tmpRadarRefreshPeriod_1)
        val _tmpRadarRefreshDistanceM: Float
        _tmpRadarRefreshDistanceM = cursor.getFloat(_cursorIndexOfRadarRefreshDistanceM)
        val _tmpRadarNbMax: Int
        _tmpRadarNbMax = cursor.getInt(_cursorIndexOfRadarNbMax)
        val _tmpRadarDrvState: String
        _tmpRadarDrvState = cursor.getString(_cursorIndexOfRadarDrvState)
        val _tmpRadarGpsMax: Int
        _tmpRadarGpsMax = cursor.getInt(_cursorIndexOfRadarGpsMax)
        // The constructor takes distance, count, GPS max, driver state and period, an order unlike
        // the reading order above. nbMax and gpsMax are both Int, so swapping those two arguments
        // would still compile and silently exchange the values.
        _tmpRadar =
            ServiceLevelRoomEntity.Radar(_tmpRadarRefreshDistanceM, _tmpRadarNbMax, _tmpRadarGpsMax, _tmpRadarDrvState,
            _tmpRadarRefreshPeriod)
        val _tmpAddress: ServiceLevelRoomEntity.Address
        val _tmpAddressProximityRadiusKm: Float
        _tmpAddressProximityRadiusKm = cursor.getFloat(_cursorIndexOfAddressProximityRadiusKm)
        val _tmpEventDisplayRadiusKm: Float
        _tmpEventDisplayRadiusKm = cursor.getFloat(_cursorIndexOfEventDisplayRadiusKm)
        val _tmpHome: String
        _tmpHome = cursor.getString(_cursorIndexOfHomeLabel)
        val _tmpWork: String
        _tmpWork = cursor.getString(_cursorIndexOfWorkLabel)
        // Both radii are Float and both labels are String, so only their positions keep proximity
        // apart from display and home apart from work.
        _tmpAddress =
            ServiceLevelRoomEntity.Address(_tmpAddressProximityRadiusKm, _tmpEventDisplayRadiusKm, _tmpHome, _tmpWork)
        val _tmpFeatures: ServiceLevelRoomEntity.Features
        val _tmpCreate: ServiceLevelRoomEntity.Features.PassengerNbFilter
        val _tmp: Int
        _tmp = cursor.getInt(_cursorIndexOfPassengerNbIsEnabled)
        val _tmpPassengerNbIsEnabled: Boolean
        // The flags are stored as integers and any non-zero value counts as true. For example, 1
        // or 2 give true and only 0 gives false.
        _tmpPassengerNbIsEnabled = _tmp != 0
        _tmpCreate = ServiceLevelRoomEntity.Features.PassengerNbFilter(_tmpPassengerNbIsEnabled)
        val _tmpMusic: ServiceLevelRoomEntity.Features.MusicConfiguration
        val _tmp_1: Int
        _tmp_1 = cursor.getInt(_cursorIndexOfMusicConfigIsEnabled)
        val _tmpIsEnabled: Boolean
        _tmpIsEnabled = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = cursor.getInt(_cursorIndexOfMusicConfigIsNew)
        val _tmpIsNew: Boolean
        _tmpIsNew = _tmp_2 != 0
        // Music and kiosk each pair an enabled flag with an is-new flag, both decoded the same
        // way, and are passed in that order.
        _tmpMusic = ServiceLevelRoomEntity.Features.MusicConfiguration(_tmpIsEnabled, _tmpIsNew)
        val _tmpKiosk: ServiceLevelRoomEntity.Features.KioskConfiguration
        val _tmp_3: Int
        _tmp_3 = cursor.getInt(_cursorIndexOfKioskConfigIsEnabled)
        val _tmpIsEnabled_1: Boolean
        _tmpIsEnabled_1 = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = cursor.getInt(_cursorIndexOfKioskConfigIsNew)
        val _tmpIsNew_1: Boolean
        _tmpIsNew_1 = _tmp_4 != 0
        _tmpKiosk = ServiceLevelRoomEntity.Features.KioskConfiguration(_tmpIsEnabled_1, _tmpIsNew_1)
        val _tmpWaitingOption: ServiceLevelRoomEntity.Features.WaitingOption
        val _tmp_5: Int
        _tmp_5 = cursor.getInt(_cursorIndexOfWaitingOptionIsEnabled)
        val _tmpIsEnabled_2: Boolean
        _tmpIsEnabled_2 = _tmp_5 != 0
        _tmpWaitingOption = ServiceLevelRoomEntity.Features.WaitingOption(_tmpIsEnabled_2)
        val _tmpPoiEvent: ServiceLevelRoomEntity.Features.EventsPoi
        val _tmp_6: Int
        _tmp_6 = cursor.getInt(_cursorIndexOfPoiEventIsEnabled)
        val _tmpIsEnabled_3: Boolean
        _tmpIsEnabled_3 = _tmp_6 != 0
        _tmpPoiEvent = ServiceLevelRoomEntity.Features.EventsPoi(_tmpIsEnabled_3)
        // The five feature parts are passed by position: passenger filter, music, kiosk, waiting
        // option and events.
        _tmpFeatures = ServiceLevelRoomEntity.Features(_tmpCreate, _tmpMusic, _tmpKiosk, _tmpWaitingOption, _tmpPoiEvent)
        val _tmpBooking: ServiceLevelRoomEntity.Booking
        val _tmpMaxWindow: Duration
        val _tmpMaxWindow_1: Long
        _tmpMaxWindow_1 = cursor.getLong(_cursorIndexOfMaxWindow)
        // The booking window has no NULL check here and is read directly as a long before
        // conversion.
        _tmpMaxWindow = DurationConverter.toDuration(_tmpMaxWindow_1)
        _tmpBooking = ServiceLevelRoomEntity.Booking(_tmpMaxWindow)
        val _tmpCardValidityMargin: ServiceLevelRoomEntity.Card?
        if (cursor.isNull(_cursorIndexOfCardValidityMargin)) {
          _tmpCardValidityMargin = null
        } else {
          val _tmpMs: Duration
          val _tmpMs_1: Long
          _tmpMs_1 = cursor.getLong(_cursorIndexOfCardValidityMargin)
          _tmpMs = DurationConverter.toDuration(_tmpMs_1)
          _tmpCardValidityMargin = ServiceLevelRoomEntity.Card(_tmpMs)
        }
        val _tmpTip: ServiceLevelRoomEntity.Tip?
        if (cursor.isNull(_cursorIndexOfMax) && cursor.isNull(_cursorIndexOfDefault)) {
          _tmpTip = null
        } else {
          val _tmpMax: Int
          _tmpMax = cursor.getInt(_cursorIndexOfMax)
          val _tmpDefault: Int
          _tmpDefault = cursor.getInt(_cursorIndexOfDefault)
          _tmpTip = ServiceLevelRoomEntity.Tip(_tmpMax, _tmpDefault)
        }
        val _tmpLastUpdateResourcesTz: ZonedDateTime
        val _tmp_7: Long?
        if (cursor.isNull(_cursorIndexOfResources)) {
          _tmp_7 = null
        } else {
          _tmp_7 = cursor.getLong(_cursorIndexOfResources)
        }
        val _tmpResult: ZonedDateTime?
        _tmpResult = ZonedDateTimeConverter.toZonedDateTime(_tmp_7)
        // This time is required. When the converter yields null, the whole read fails with
        // IllegalStateException instead of returning a null entity.
        if (_tmpResult == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpLastUpdateResourcesTz = _tmpResult
        }
        val _tmpLastUpdateTutorialsTz: ZonedDateTime
        val _tmp_8: Long?
        if (cursor.isNull(_cursorIndexOfTutorials)) {
          _tmp_8 = null
        } else {
          _tmp_8 = cursor.getLong(_cursorIndexOfTutorials)
        }
        val _tmpResult_1: ZonedDateTime?
        _tmpResult_1 = ZonedDateTimeConverter.toZonedDateTime(_tmp_8)
        if (_tmpResult_1 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpLastUpdateTutorialsTz = _tmpResult_1
        }
        val _tmpWalkingGuidesTz: ZonedDateTime
        val _tmp_9: Long?
        if (cursor.isNull(_cursorIndexOfWalkingGuides)) {
          _tmp_9 = null
        } else {
          _tmp_9 = cursor.getLong(_cursorIndexOfWalkingGuides)
        }
        val _tmpResult_2: ZonedDateTime?
        _tmpResult_2 = ZonedDateTimeConverter.toZonedDateTime(_tmp_9)
        if (_tmpResult_2 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpWalkingGuidesTz = _tmpResult_2
        }
        val _tmpUpdates: ServiceLevelRoomEntity.LastUpdate
        // All three update times go through the same required check, so a single one that converts
        // to null among resources, tutorials or walking guides makes the call throw.
        _tmpUpdates =
            ServiceLevelRoomEntity.LastUpdate(_tmpLastUpdateResourcesTz, _tmpLastUpdateTutorialsTz, _tmpWalkingGuidesTz)
        val _tmpUnderMaintenance: ServiceLevelRoomEntity.Maintenance
        val _tmpStart: ZonedDateTime
        val _tmp_10: Long?
        if (cursor.isNull(_cursorIndexOfStartingDate)) {
          _tmp_10 = null
        } else {
          _tmp_10 = cursor.getLong(_cursorIndexOfStartingDate)
        }
        val _tmpResult_3: ZonedDateTime?
        _tmpResult_3 = ZonedDateTimeConverter.toZonedDateTime(_tmp_10)
        if (_tmpResult_3 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpStart = _tmpResult_3
        }
        val _tmpEnd: ZonedDateTime
        val _tmp_11: Long?
        if (cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_11 = null
        } else {
          _tmp_11 = cursor.getLong(_cursorIndexOfEndDate)
        }
        val _tmpResult_4: ZonedDateTime?
        _tmpResult_4 = ZonedDateTimeConverter.toZonedDateTime(_tmp_11)
        if (_tmpResult_4 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpEnd = _tmpResult_4
        }
        val _tmpText: String
        _tmpText = cursor.getString(_cursorIndexOfText)
        val _tmpTextCallG7: String
        _tmpTextCallG7 = cursor.getString(_cursorIndexOfTextCallG7)
        // The constructor takes the texts first and the dates last, the reverse of the reading
        // order. Both texts are String and both dates are ZonedDateTime, so their positions must
        // be kept exactly.
        _tmpUnderMaintenance =
            ServiceLevelRoomEntity.Maintenance(_tmpText, _tmpTextCallG7, _tmpStart, _tmpEnd)
        // Overload mirrors maintenance but uses the _1 suffixed indices and variables. Taking an
        // unsuffixed one here would show maintenance data as overload data.
        val _tmpOverload: ServiceLevelRoomEntity.Overload
        val _tmpStart_1: ZonedDateTime
        val _tmp_12: Long?
        if (cursor.isNull(_cursorIndexOfStartingDate_1)) {
          _tmp_12 = null
        } else {
          _tmp_12 = cursor.getLong(_cursorIndexOfStartingDate_1)
        }
        val _tmpResult_5: ZonedDateTime?
        _tmpResult_5 = ZonedDateTimeConverter.toZonedDateTime(_tmp_12)
        if (_tmpResult_5 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpStart_1 = _tmpResult_5
        }
        val _tmpEnd_1: ZonedDateTime
        val _tmp_13: Long?
        if (cursor.isNull(_cursorIndexOfEndDate_1)) {
          _tmp_13 = null
        } else {
          _tmp_13 = cursor.getLong(_cursorIndexOfEndDate_1)
        }
        val _tmpResult_6: ZonedDateTime?
        _tmpResult_6 = ZonedDateTimeConverter.toZonedDateTime(_tmp_13)
        if (_tmpResult_6 == null) {
          throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
        } else {
          _tmpEnd_1 = _tmpResult_6
        }
        val _tmpText_1: String
        _tmpText_1 = cursor.getString(_cursorIndexOfText_1)
        val _tmpTextCallG7_1: String
        _tmpTextCallG7_1 = cursor.getString(_cursorIndexOfTextCallG7_1)
        _tmpOverload = ServiceLevelRoomEntity.Overload(_tmpText_1, _tmpTextCallG7_1, _tmpStart_1, _tmpEnd_1)
        val _tmpTerms: ServiceLevelRoomEntity.Terms?
        if (cursor.isNull(_cursorIndexOfVersion) && cursor.isNull(_cursorIndexOfHash)
            && cursor.isNull(_cursorIndexOfExt)) {
          _tmpTerms = null
        } else {
          val _tmpVersion: String
          _tmpVersion = cursor.getString(_cursorIndexOfVersion)
          val _tmpContent: ServiceLevelRoomEntity.Terms.Content
          val _tmpHash: String
          _tmpHash = cursor.getString(_cursorIndexOfHash)
          val _tmpExt: String
          _tmpExt = cursor.getString(_cursorIndexOfExt)
          // Hash and extension form the nested content, while the version stays at the Terms
          // level.
          _tmpContent = ServiceLevelRoomEntity.Terms.Content(_tmpHash, _tmpExt)
          _tmpTerms = ServiceLevelRoomEntity.Terms(_tmpVersion, _tmpContent)
        }
        val _tmpConfirmationAccuracyInMeter: ServiceLevelRoomEntity.GeolocationConfirmation
        val _tmpConfirmationAccuracyInMeter_1: Float
        // The accuracy is read as a Float with no NULL check and wrapped in its own type.
        _tmpConfirmationAccuracyInMeter_1 = cursor.getFloat(_cursorIndexOfConfirmationAccuracyInMeter)
        _tmpConfirmationAccuracyInMeter = ServiceLevelRoomEntity.GeolocationConfirmation(_tmpConfirmationAccuracyInMeter_1)
        // The arguments are passed by position. Of the parts, gc, card, tip and terms may be null
        // here, and every other part has been built above.
        _result = ServiceLevelRoomEntity(_tmpId, _tmpGc, _tmpRideFollow, _tmpRadar, _tmpAddress,
            _tmpFeatures, _tmpBooking, _tmpCardValidityMargin, _tmpTip, _tmpUpdates,
            _tmpUnderMaintenance, _tmpOverload, _tmpTerms, _tmpConfirmationAccuracyInMeter)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed on every path out of the try, including the IllegalStateException
      // thrown by the date checks.
      cursor.close()
    }
  }

  /**
   * The statement is released only at finalization and not at the end of call, so one instance can
   * run call more than once with the same statement.
   */
  fun finalize() {
    statement.release()
  }
}
