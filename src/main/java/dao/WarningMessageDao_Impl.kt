package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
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
