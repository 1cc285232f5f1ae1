package app.address

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.converter.DateTimeConverter
import app.room.ScheduleRoomEntity
import java.util.concurrent.Callable

/**
 * Room implementation of [ScheduleDao]. start and end are stored as epoch milliseconds.
 */
class ScheduleDaoImpl(val __db: RoomDatabase) : ScheduleDao {

    val __insertionAdapterOfScheduleRoomEntity: EntityInsertionAdapter<ScheduleRoomEntity> =
        object : EntityInsertionAdapter<ScheduleRoomEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `schedule` (`id`,`login_configuration_account_id`,`start`,`end`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ScheduleRoomEntity) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.loginConfigurationAccountId)
                val start: Long? = DateTimeConverter.toTimestamp(entity.start)
                if (start == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, start)
                }
                val end: Long? = DateTimeConverter.toTimestamp(entity.end)
                if (end == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, end)
                }
            }
        }

    /**
     * All rows go in one transaction; a row with an existing id replaces it.
     */
    override suspend fun insertAll(schedules: ArrayList<ScheduleRoomEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfScheduleRoomEntity.insert(schedules)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
