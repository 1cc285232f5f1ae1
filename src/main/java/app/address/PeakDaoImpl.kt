/*
 * Implements PeakDao on a Room database. Inserts and deletions are wrapped in Callable tasks, and
 * each task opens and ends its own transaction. Reads are exposed as a Flow. Each suspend method
 * runs its task on the calling coroutine when the database is open and already inside a
 * transaction; otherwise it switches to Room's transaction dispatcher with withContext. The nested
 * insert adapter reaches this DAO's DateTimeConverter to turn start and end into nullable Long
 * timestamps.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import app.converter.DateTimeConverter
import app.room.PeakRoomEntity as PeakEntity
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class PeakDaoImpl(val database: RoomDatabase): PeakDao {

    val converter = DateTimeConverter

    /**
     * Receives this instance so that bind can read converter when rows are written; converter is
     * initialized before this line, so it is already set when the adapter is created.
     */
    val insertAdapter = PeakInsertAdapter(database, this)

    class PeakInsertAdapter(db: RoomDatabase, val outer: PeakDaoImpl): EntityInsertionAdapter<PeakEntity>(db) {
        public override fun createQuery(): String {
            // INSERT OR REPLACE overwrites a row whose id already exists instead of failing on the
            // conflict; the four placeholders follow the bind order below.
            return "INSERT OR REPLACE INTO `peak` (`id`,`peak_hour_id`,`start`,`end`) VALUES (?,?,?,?)"
        }

        public override fun bind(statement: SupportSQLiteStatement, entity: PeakEntity) {

            statement.bindString(1, entity.id)
            statement.bindString(2, entity.peakHourId)
            // A null result from the converter is stored as SQL NULL rather than as a number, and
            // the same holds for end below.
            val _tmpStart: Long? =  outer.converter.toTimestamp(entity.start)
            if (_tmpStart == null)
            {
                statement.bindNull(3)
            }
            else
            {
                statement.bindLong(3, _tmpStart)
            }
            val _tmpEnd: Long? =  outer.converter.toTimestamp(entity.end)
            if (_tmpEnd == null)
            {
                statement.bindNull(4)
            }
            else
            {
                statement.bindLong(4, _tmpEnd)
            }
        }
    }

    override fun peaksFlow(): Flow<ArrayList<PeakEntity>> {

        val _sql: String = "SELECT * FROM peak"
        val _statement: RoomSQLiteQuery =  RoomSQLiteQuery.acquire(_sql, 0)

        val _tables: Array<String> = arrayOf("peak")

        // CoroutinesRoom.createFlow runs this query and runs it again whenever the peak table is
        // invalidated, so collectors see every later insert or delete.
        val query = PeakHourListQuery(this, _statement)

        return CoroutinesRoom.createFlow(database, false, _tables, query)
    }

    override suspend fun insertPeaks(ids: ArrayList<PeakEntity>) {
        val task = PeakInsertTask(this, ids)

        // Inside an existing transaction the task is called directly, so its own begin and end
        // nest within that transaction.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }

    override suspend fun insertPeaksAsync(ids: ArrayList<String>) {
        // PeakDeleteTask removes every peak whose id is absent from ids, so only the listed peaks
        // remain.
        val task = PeakDeleteTask(this, ids)

        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }
}
