package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.DateTimeConverter
import app.room.WarningPopupRoomEntity
import java.util.concurrent.Callable

/**
 * Room implementation of [WarningPopupDao]. Dates are stored as epoch milliseconds and the flag
 * as 1 or 0.
 */
class WarningPopupDao_Impl(private val __db: RoomDatabase) : WarningPopupDao {

    private val __insertionAdapterOfWarningPopupRoomEntity: EntityInsertionAdapter<WarningPopupRoomEntity> =
        object : EntityInsertionAdapter<WarningPopupRoomEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `warning_popup` (`warning_popup_id`,`tag`,`title`,`text`,`starting_date`,`end_date`,`is_dismissable`,`service_level_id`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WarningPopupRoomEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.tag)
                statement.bindString(3, entity.title)
                statement.bindString(4, entity.text)
                val startingDate: Long? = DateTimeConverter.toTimestamp(entity.startingDate)
                if (startingDate == null) statement.bindNull(5) else statement.bindLong(5, startingDate)
                val endDate: Long? = DateTimeConverter.toTimestamp(entity.endDate)
                if (endDate == null) statement.bindNull(6) else statement.bindLong(6, endDate)
                statement.bindLong(7, if (entity.isDismissable) 1L else 0L)
                val serviceLevelId: String? = entity.serviceLevelId
                if (serviceLevelId == null) statement.bindNull(8) else statement.bindString(8, serviceLevelId)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM warning_popup"
    }

    override suspend fun getAll(): List<WarningPopupRoomEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM warning_popup ORDER BY warning_popup_id", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val cursor = __db.query(query, null)
            try {
                val result = ArrayList<WarningPopupRoomEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val serviceLevelIdIndex = cursor.getColumnIndexOrThrow("service_level_id")
                    result.add(
                        WarningPopupRoomEntity(
                            id = cursor.getInt(cursor.getColumnIndexOrThrow("warning_popup_id")),
                            tag = cursor.getString(cursor.getColumnIndexOrThrow("tag")),
                            title = cursor.getString(cursor.getColumnIndexOrThrow("title")),
                            text = cursor.getString(cursor.getColumnIndexOrThrow("text")),
                            startingDate = DateTimeConverter.toZonedDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("starting_date")))!!,
                            endDate = DateTimeConverter.toZonedDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("end_date")))!!,
                            isDismissable = cursor.getInt(cursor.getColumnIndexOrThrow("is_dismissable")) != 0,
                            serviceLevelId = if (cursor.isNull(serviceLevelIdIndex)) null else cursor.getString(serviceLevelIdIndex),
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(statement)
            }
        })
    }

    override suspend fun insertAll(warningPopups: List<WarningPopupRoomEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfWarningPopupRoomEntity.insert(warningPopups)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
