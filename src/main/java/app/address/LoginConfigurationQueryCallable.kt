/*
 * Loads one login configuration with its peak hours and their peaks for the Flow built in
 * observeById. Each call opens a transaction, runs the bound query, collects the account ids from
 * its rows, lets fillPeakHours load the relations, and then builds the result from the first row.
 * A query with no rows yields null. The cursor closes before the transaction ends, and the
 * transaction is marked successful only if the result was built without an exception.
 */
package app.address

import app.room.LoginConfigurationRoomEntity
import app.room.LoginConfigurationWithPeakHours
import app.room.PeakHourWithRelations as LoginConfigurationResponsePeakHourWithRelationRoomEntity
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class LoginConfigurationQueryCallable(val dao: LoginConfigurationDao, val query: RoomSQLiteQuery): Callable<LoginConfigurationWithPeakHours?> {
    override fun call(): LoginConfigurationWithPeakHours? {
        // The transaction makes the configuration row and the peak-hour and peak queries read one
        // consistent state of the database.
        dao.database.beginTransaction()
        return try {
            val _cursor = query(dao.database, query, true)
            try {
                // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
                // mismatch fails here instead of reading the wrong column.
                val _cursorIndexOfAccountId = getColumnIndexOrThrow(_cursor, "account_id")
                val _cursorIndexOfHubPartnerDateTz = getColumnIndexOrThrow(_cursor, "hub_partner_date_tz")
                val _cursorIndexOfHubPoiDateTz = getColumnIndexOrThrow(_cursor, "hub_poi_date_tz")
                val _cursorIndexOfServiceLevelsDateTz = getColumnIndexOrThrow(_cursor, "service_levels_date_tz")
                val _cursorIndexOfPoiDateTz = getColumnIndexOrThrow(_cursor, "poi_date_tz")
                // Keyed by account id. Each key starts with an empty list that fillPeakHours
                // fills, and the containsKey check keeps one list per id.
                val _collectionPeakHours = ArrayMap<String, ArrayList<LoginConfigurationResponsePeakHourWithRelationRoomEntity>>()
                while (_cursor.moveToNext()) {
                    val _tmpKey = _cursor.getString(_cursorIndexOfAccountId)
                    if (!_collectionPeakHours.containsKey(_tmpKey)) {
                        _collectionPeakHours[_tmpKey] = ArrayList()
                    }
                }
                _cursor.moveToPosition(-1)
                dao.fillPeakHours(_collectionPeakHours)
                // Only the first row is used, matching the LIMIT 1 in observeById's query. If the
                // cursor is empty, the result is null and no entity is built.
                val _result = if (_cursor.moveToFirst()) {
                    val _tmpLoginConfigurationRoomEntity: LoginConfigurationRoomEntity
                    val _tmpAccountId: String
                    _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId)
                    val _tmpHubPartnerDateTz: java.time.ZonedDateTime?
                    val _tmp: Long?
                    if (_cursor.isNull(_cursorIndexOfHubPartnerDateTz)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfHubPartnerDateTz)
                    }
                    _tmpHubPartnerDateTz = dao.converter.toZonedDateTime(_tmp)
                    val _tmpHubPoiDateTz: java.time.ZonedDateTime?
                    val _tmp_1: Long?
                    if (_cursor.isNull(_cursorIndexOfHubPoiDateTz)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfHubPoiDateTz)
                    }
                    _tmpHubPoiDateTz = dao.converter.toZonedDateTime(_tmp_1)
                    val _tmpServiceLevelsDateTz: java.time.ZonedDateTime?
                    val _tmp_2: Long?
                    if (_cursor.isNull(_cursorIndexOfServiceLevelsDateTz)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfServiceLevelsDateTz)
                    }
                    _tmpServiceLevelsDateTz = dao.converter.toZonedDateTime(_tmp_2)
                    val _tmpPoiDateTz: java.time.ZonedDateTime?
                    val _tmp_3: Long?
                    if (_cursor.isNull(_cursorIndexOfPoiDateTz)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfPoiDateTz)
                    }
                    _tmpPoiDateTz = dao.converter.toZonedDateTime(_tmp_3)
                    _tmpLoginConfigurationRoomEntity = LoginConfigurationRoomEntity(_tmpAccountId,_tmpHubPartnerDateTz,_tmpHubPoiDateTz,_tmpServiceLevelsDateTz,_tmpPoiDateTz)
                    val _tmpPeakHoursCollection: ArrayList<LoginConfigurationResponsePeakHourWithRelationRoomEntity>
                    val _tmpKey_1: String
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfAccountId)
                    // getValue succeeds because the key pass added this same account id. The list
                    // is the one that fillPeakHours filled.
                    _tmpPeakHoursCollection = _collectionPeakHours.getValue(_tmpKey_1)
                    LoginConfigurationWithPeakHours(_tmpLoginConfigurationRoomEntity,_tmpPeakHoursCollection)
                } else {
                    null
                }
                // Marked successful only after the result is built, so any exception before this
                // point makes endTransaction roll back.
                dao.database.setTransactionSuccessful()
                _result
            } finally {
                _cursor.close()
            }
        } finally {
            dao.database.endTransaction()
        }
    }
    /**
     * query.release() runs only when this callable is garbage-collected, not after each call(), so
     * repeated calls reuse the same bound query.
     */
    protected fun finalize() {
        query.release()
    }
}
