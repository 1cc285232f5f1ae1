package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.DateTimeConverter
import app.room.WarningMessageRoomEntity
import java.util.concurrent.Callable

/**
 * Room implementation of [WarningMessageDao]. Dates are stored as epoch milliseconds and flags as
 * 1 or 0.
 */
class WarningMessageDao_Impl(private val __db: RoomDatabase) : WarningMessageDao {

    private val __insertionAdapterOfWarningMessageRoomEntity: EntityInsertionAdapter<WarningMessageRoomEntity> =
        object : EntityInsertionAdapter<WarningMessageRoomEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `warning_message` (`warning_message_id`,`tag`,`title`,`text`,`starting_date`,`end_date`,`is_dismissable`,`is_auto_dismissable`,`duration`,`link_text`,`link`,`max_display_time`,`display_period`,`position`,`image_alternative_text`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WarningMessageRoomEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.tag)
                val title: String? = entity.title
                if (title == null) statement.bindNull(3) else statement.bindString(3, title)
                val text: String? = entity.text
                if (text == null) statement.bindNull(4) else statement.bindString(4, text)
                val startingDate: Long? = DateTimeConverter.toTimestamp(entity.startingDate)
                if (startingDate == null) statement.bindNull(5) else statement.bindLong(5, startingDate)
                val endDate: Long? = DateTimeConverter.toTimestamp(entity.endDate)
                if (endDate == null) statement.bindNull(6) else statement.bindLong(6, endDate)
                statement.bindLong(7, if (entity.isDismissable) 1L else 0L)
                statement.bindLong(8, if (entity.isAutoDismissable) 1L else 0L)
                statement.bindLong(9, entity.duration)
                val linkText: String? = entity.linkText
                if (linkText == null) statement.bindNull(10) else statement.bindString(10, linkText)
                val link: String? = entity.link
                if (link == null) statement.bindNull(11) else statement.bindString(11, link)
                statement.bindLong(12, entity.maxDisplayTime.toLong())
                statement.bindLong(13, entity.displayPeriod)
                statement.bindLong(14, entity.position.toLong())
                val imageAlternativeText: String? = entity.imageAlternativeText
                if (imageAlternativeText == null) statement.bindNull(15) else statement.bindString(15, imageAlternativeText)
                val imageUrl: String? = entity.imageUrl
                if (imageUrl == null) statement.bindNull(16) else statement.bindString(16, imageUrl)
            }
        }

    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM warning_message"
    }

    override suspend fun getAll(): List<WarningMessageRoomEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM warning_message ORDER BY position", 0)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val cursor = __db.query(query, null)
            try {
                val nullableString = { column: String ->
                    cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                }
                val result = ArrayList<WarningMessageRoomEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        WarningMessageRoomEntity(
                            id = cursor.getInt(cursor.getColumnIndexOrThrow("warning_message_id")),
                            tag = cursor.getString(cursor.getColumnIndexOrThrow("tag")),
                            title = nullableString("title"),
                            text = nullableString("text"),
                            startingDate = DateTimeConverter.toZonedDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("starting_date")))!!,
                            endDate = DateTimeConverter.toZonedDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("end_date")))!!,
                            isDismissable = cursor.getInt(cursor.getColumnIndexOrThrow("is_dismissable")) != 0,
                            isAutoDismissable = cursor.getInt(cursor.getColumnIndexOrThrow("is_auto_dismissable")) != 0,
                            duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                            linkText = nullableString("link_text"),
                            link = nullableString("link"),
                            maxDisplayTime = cursor.getInt(cursor.getColumnIndexOrThrow("max_display_time")),
                            displayPeriod = cursor.getLong(cursor.getColumnIndexOrThrow("display_period")),
                            position = cursor.getInt(cursor.getColumnIndexOrThrow("position")),
                            imageAlternativeText = nullableString("image_alternative_text"),
                            imageUrl = nullableString("image_url"),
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

    override suspend fun insertAll(warningMessages: List<WarningMessageRoomEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfWarningMessageRoomEntity.insert(warningMessages)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
