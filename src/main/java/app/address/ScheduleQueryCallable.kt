/*
 * Reads every row of a schedule query into a list of ScheduleRoomEntity. call resolves the four
 * columns by name, walks the cursor with moveToNext and converts the start and end Long columns to
 * ZonedDateTime through DateTimeConverter. It throws IllegalStateException when either value is
 * NULL or converts to null. The cursor is closed in finally, but the statement is released only in
 * finalize, so it stays acquired between calls.
 */
package app.address

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converter.DateTimeConverter
import app.room.ScheduleRoomEntity
import java.time.ZonedDateTime
import java.util.concurrent.Callable

public class ScheduleQueryCallable public constructor(
  private val dao: ScheduleDaoImpl,
  private val statement: RoomSQLiteQuery,
) : Callable<ArrayList<ScheduleRoomEntity>> {
  /**
   * Returns the pooled statement only when this object is garbage collected, because call never
   * releases it.
   */
  protected fun finalize(): Unit {
    this.statement.release()
  }

  public override fun call(): ArrayList<ScheduleRoomEntity> {
    val _cursor: Cursor = query(dao.__db, statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      // The entity's second constructor argument is read from the login_configuration_account_id
      // column.
      val _cursorIndexOfScheduledServiceLevelId: Int = getColumnIndexOrThrow(_cursor,
          "login_configuration_account_id")
      val _cursorIndexOfStart: Int = getColumnIndexOrThrow(_cursor, "start")
      val _cursorIndexOfEnd: Int = getColumnIndexOrThrow(_cursor, "end")
      // The list is sized to the row count up front. An empty cursor returns an empty list.
      val _result: ArrayList<ScheduleRoomEntity> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: ScheduleRoomEntity
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpScheduledServiceLevelId: String
        _tmpScheduledServiceLevelId = _cursor.getString(_cursorIndexOfScheduledServiceLevelId)
        val _tmpStart: ZonedDateTime?
        val _tmp: StringBuilder
        val _tmp_1: Long?
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStart)
        }
        // A NULL start value converts to null and throws, which aborts the whole read rather than
        // skipping one row. End is handled the same way.
        val _tmp_2: ZonedDateTime? = DateTimeConverter.toZonedDateTime(_tmp_1)
        if (_tmp_2 == null) {
          _tmp = StringBuilder()
          _tmp.append("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          throw IllegalStateException(_tmp.toString())
        } else {
          _tmpStart = _tmp_2
        }
        val _tmpEnd: ZonedDateTime?
        val _tmp_1_1: StringBuilder
        val _tmp_3: Long?
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfEnd)
        }
        val _tmp_4: ZonedDateTime? = DateTimeConverter.toZonedDateTime(_tmp_3)
        if (_tmp_4 == null) {
          _tmp_1_1 = StringBuilder()
          _tmp_1_1.append("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
          throw IllegalStateException(_tmp_1_1.toString())
        } else {
          _tmpEnd = _tmp_4
        }
        _item = ScheduleRoomEntity(_tmpId,_tmpScheduledServiceLevelId,_tmpStart,_tmpEnd)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
    }
  }
}
