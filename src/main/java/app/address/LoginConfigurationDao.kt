/*
 * Reads and writes login configurations with Room: one configuration row is inserted or replaced,
 * and a Flow loads a configuration by account id together with its peak hours and each hour's
 * peaks. Writes go through LoginConfigurationInserter inside LoginConfigurationInsertCallable.
 * Reads go through LoginConfigurationQueryCallable, which loads the configuration row and calls
 * fillPeakHours, which in turn calls fillPeaks, so data flows from login_configuration to
 * peak_hour to peak. The shared DateTimeConverter turns ZonedDateTime values into Long columns on
 * write and back on read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import app.converter.DateTimeConverter
import app.room.LoginConfigurationRoomEntity
import app.room.LoginConfigurationWithPeakHours
import app.room.PeakHour2 as LoginConfigurationResponsePeakHourRoomEntity
import app.room.PeakHourWithRelations as LoginConfigurationResponsePeakHourWithRelationRoomEntity
import app.room.PeakRoomEntity as LoginConfigurationResponsePeakRoomEntity
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class LoginConfigurationDao(val database: RoomDatabase): ResourceSource {
    val converter : DateTimeConverter = DateTimeConverter
    /**
     * Holds this dao so bind can read converter. As an insertion adapter it keeps one compiled
     * INSERT and reuses it across inserts.
     */
    val insertAdapter: LoginConfigurationInserter = LoginConfigurationInserter(database, this)

    /**
     * Writes the given configuration with insert-or-replace semantics through a callable that
     * opens its own transaction, so a failed insert leaves nothing written.
     */
    override suspend fun fetchServiceLevel(entity: LoginConfigurationRoomEntity) {
        val callable = LoginConfigurationInsertCallable(this, entity)
        // Inside an open transaction the work runs in place, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { callable.call() }
        }
    }

    /**
     * Emits the configuration for accountId, or null when no row matches, and emits again whenever
     * any of the three listed tables changes.
     */
    override fun observeById(accountId: String): Flow<LoginConfigurationWithPeakHours?> {
        // The query is acquired and bound once here. The callable then owns it and reruns the same
        // bound statement on each emission.
        val query = RoomSQLiteQuery.acquire("""SELECT * FROM login_configuration WHERE account_id = ? LIMIT 1""", 1)
        query.bindString(1, accountId)
        // All three tables are listed because the result includes peak hours and peaks. Leaving
        // one out would leave the Flow stale after writes to that table.
        val roomTables = arrayOf(
            "peak",
            "peak_hour",
            "login_configuration"
        )
        val listener =
            LoginConfigurationQueryCallable(this, query)
        // The true argument runs each query on the database's transaction dispatcher rather than
        // its query dispatcher, since the callable opens a transaction.
        return CoroutinesRoom.createFlow(database, true, roomTables, listener)
    }

    class LoginConfigurationInserter(
        database: RoomDatabase,
        val dao: LoginConfigurationDao
        ) : EntityInsertionAdapter<LoginConfigurationRoomEntity>(database) {
        /**
         * This column order fixes the bind indexes: account_id is 1, and the four date columns are
         * 2 to 5 in this order.
         */
        override fun createQuery(): String =
            """INSERT OR REPLACE INTO `login_configuration` (`account_id`,`hub_partner_date_tz`,`hub_poi_date_tz`,`service_levels_date_tz`,`poi_date_tz`) VALUES (?,?,?,?,?)"""

        /**
         * Each date is stored as the Long from toTimestamp. A null from toTimestamp takes the A1 branch
         * instead of binding a number.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: LoginConfigurationRoomEntity) {
            statement.bindString(1, entity.accountId)
            with(dao.converter) {
                val _tmp = toTimestamp(entity.hubPartnerDateTz)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp)
                }
                val _tmp_1 = toTimestamp(entity.hubPoiDateTz)
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1)
                }
                val _tmp_2 = toTimestamp(entity.serviceLevelsDateTz)
                if (_tmp_2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_2)
                }
                val _tmp_3 = toTimestamp(entity.poiDateTz)
                if (_tmp_3 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_3)
                }
            }
        }
    }

    /**
     * Fills each list in map, keyed by peak_hour_id, with the peak rows of that hour. A key with
     * no peaks keeps an empty list, and an empty map runs no query.
     */
    fun fillPeaks(map: ArrayMap<String, ArrayList<LoginConfigurationResponsePeakRoomEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // Above 999 keys the map goes to RelationUtil.recursiveFetch, whose callback re-enters fillPeaks with its
        // argument, rather than binding more than 999 parameters in one statement.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fillPeaks(it) }
            return
        }
        // Builds one IN clause with a placeholder per key. For example, 3 keys give IN (?,?,?) and
        // are bound at indexes 1, 2 and 3 in key-set order.
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `id`,`peak_hour_id`,`start`,`end` FROM `peak` WHERE `peak_hour_id` IN (")
        val _argCount = keySet.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, false)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "peak_hour_id")
            // Without a peak_hour_id column no row can be matched to a key, so the method returns
            // and every list is left as it was.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
                // Each row is matched back to its list by peak_hour_id. A key that is absent from
                // map yields null, and that row is skipped.
                val _tmpRelation = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: LoginConfigurationResponsePeakRoomEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpPeakHourId: String
                    _tmpPeakHourId = _cursor.getString(1)
                    val _tmpStart: java.time.ZonedDateTime?
                    val _tmp: Long?
                    if (_cursor.isNull(2)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(2)
                    }
                    _tmpStart = converter.toZonedDateTime(_tmp)
                    if (_tmpStart == null) {
                        // Both start and end must convert to a value. If either is null, error
                        // throws IllegalStateException, the remaining rows are not read, and the
                        // finally block still closes the cursor.
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        val _tmpEnd: java.time.ZonedDateTime?
                        _tmpEnd = converter.toZonedDateTime(if (_cursor.isNull(3)) null else _cursor.getLong(3))
                        if (_tmpEnd == null) {
                            error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        } else {
                            _item_1 =
                                LoginConfigurationResponsePeakRoomEntity(_tmpId, _tmpPeakHourId, _tmpStart, _tmpEnd)
                            _tmpRelation.add(_item_1)
                        }
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills each list in map, keyed by login_configuration_account_id, with that account's peak
     * hours, each paired with its peaks loaded through fillPeaks.
     */
    fun fillPeakHours(map: ArrayMap<String, ArrayList<LoginConfigurationResponsePeakHourWithRelationRoomEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fillPeakHours(it) }
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT `id`,`login_configuration_account_id` FROM `peak_hour` WHERE `login_configuration_account_id` IN (")
        val _argCount = keySet.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex = 1
        for (_item in keySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor = query(database, _stmt, true)
        try {
            val _itemKeyIndex = getColumnIndex(_cursor, "login_configuration_account_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // First pass over the cursor: each distinct peak_hour id is collected once as a key
            // with an empty list, so all peaks can be loaded with a single fillPeaks call.
            val _collectionPeaks = ArrayMap<String, ArrayList<LoginConfigurationResponsePeakRoomEntity>>()
            while (_cursor.moveToNext()) {
                val _tmpKey = _cursor.getString(0)
                if (!_collectionPeaks.containsKey(_tmpKey)) {
                    _collectionPeaks[_tmpKey] = ArrayList()
                }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts again at
            // row 0.
            _cursor.moveToPosition(-1)
            // Example: account a1 with hour rows h1 and h2 gives the keys {h1, h2}. fillPeaks then
            // fills both lists with one peak query before any hour object is built.
            fillPeaks(_collectionPeaks)
            while (_cursor.moveToNext()) {
                val _tmpKey_1: String? = _cursor.getString(_itemKeyIndex)

                // Second pass: builds one hour per row and adds it to its account's list. Rows
                // whose account is not in map are skipped.
                val _tmpRelation = map[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _item_1: LoginConfigurationResponsePeakHourWithRelationRoomEntity
                    val _tmpPeakHour: LoginConfigurationResponsePeakHourRoomEntity
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpLoginConfigurationAccountId: String
                    _tmpLoginConfigurationAccountId = _cursor.getString(1)
                    _tmpPeakHour =
                        LoginConfigurationResponsePeakHourRoomEntity(_tmpId, _tmpLoginConfigurationAccountId)
                    val _tmpPeaks: ArrayList<LoginConfigurationResponsePeakRoomEntity>
                    val _tmpKey_2: String
                    _tmpKey_2 = _cursor.getString(0)
                    // getValue cannot miss here, because the first pass added every id in column
                    // 0. The list it returns is the same object that fillPeaks filled.
                    _tmpPeaks = _collectionPeaks.getValue(_tmpKey_2)
                    _item_1 = LoginConfigurationResponsePeakHourWithRelationRoomEntity(_tmpPeakHour, _tmpPeaks)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }
}
