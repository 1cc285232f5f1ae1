/*
 * Runs a Room query and turns each result row into a PeakRoomEntity. The call method looks up the
 * column indexes once. It then walks the cursor, reading id and peak_hour_id as strings and start
 * and end as nullable longs, which DateTimeConverter turns into ZonedDateTime values. The cursor
 * is closed whether the mapping succeeds or throws. The query object is kept for the life of this
 * callable, and only finalize releases it.
 */
package app.address

import android.database.Cursor
import app.room.PeakRoomEntity
import app.converter.DateTimeConverter
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class PeakHourListQuery(repository: PeakDaoImpl, query: RoomSQLiteQuery) : Callable
    <ArrayList<PeakRoomEntity>> {
    // Read on every call and released only in finalize, so it stays usable until this object is
    // collected.
    val query: RoomSQLiteQuery = query
    val repository: PeakDaoImpl = repository
    override fun call(): ArrayList<PeakRoomEntity> {
        // Closed in the finally block below on every path, including when a time conversion throws
        // partway through the rows.
        val _cursor: Cursor = query(this.repository.database, this.query, false)
        try {
            // Indexes are found by name before any row is read; getColumnIndexOrThrow throws if a
            // column is absent from the result.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfPeakHourId: Int = getColumnIndexOrThrow(_cursor, "peak_hour_id")
            val _cursorIndexOfStart: Int = getColumnIndexOrThrow(_cursor, "start")
            val _cursorIndexOfEnd: Int = getColumnIndexOrThrow(_cursor, "end")
            // Sized to the row count up front, so 3 rows give capacity 3; an empty result returns
            // an empty list.
            val _result: ArrayList<PeakRoomEntity> = ArrayList<PeakRoomEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: PeakRoomEntity
                val _tmpId: String
                _tmpId = _cursor.getString(_cursorIndexOfId)
                val _tmpPeakHourId: String
                _tmpPeakHourId = _cursor.getString(_cursorIndexOfPeakHourId)
                val _tmp: java.time.ZonedDateTime?
                val _tmp_1: Long?
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStart)
                }
                _tmp = DateTimeConverter.toZonedDateTime(_tmp_1)
                // A null start aborts the whole call with IllegalStateException; rows already
                // mapped are discarded, not returned as a partial list.
                if (_tmp == null) {
                    throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                } else {
                    val _tmp_2: java.time.ZonedDateTime?
                    val _tmp_3: Long?
                    if (_cursor.isNull(_cursorIndexOfEnd)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfEnd)
                    }
                    // The end column gets the same handling: a null conversion throws before this
                    // row is added.
                    _tmp_2 = DateTimeConverter.toZonedDateTime(_tmp_3)
                    if (_tmp_2 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    } else {
                        // Constructor order is id, peak hour id, start, end.
                        _item = PeakRoomEntity(_tmpId, _tmpPeakHourId, _tmp, _tmp_2)
                        _result.add(_item)
                    }
                }
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    // Runs query.release() when this object is finalized, at a time the garbage collector chooses.
    @Override
    protected fun finalize() {
        this.query.release()
    }
}
