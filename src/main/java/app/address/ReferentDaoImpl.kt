/*
 * Implements ReferentDao on a Room database. Insert and delete wrap their work in task objects.
 * Each task runs inline when the database is open and already in a transaction; otherwise it runs
 * on Room's transaction dispatcher. The lookup binds the user id into a pooled query and hands
 * FindReferentUserTask to CoroutinesRoom.execute. The Suppress annotation lets the file reach Room
 * internals such as isOpenInternal and transactionDispatcher.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import android.os.CancellationSignal
import app.room.ReferentRoomEntity
import kotlin.coroutines.coroutineContext
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class ReferentDaoImpl(
        val database: RoomDatabase
) : ReferentDao{

    /**
     * Built once per DAO and public, so task objects that receive this DAO can reach them.
     */
    val insertAdapter = ReferentInsertAdapter(database)
    val deleteQuery = ReferentDeleteQuery(database)

    @Override
    override suspend fun insert(referent: ReferentRoomEntity) {
        val task = InsertEntityCallable(this, referent)

        // Running inline keeps the write inside the caller's open transaction instead of moving it
        // to another thread.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        } else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }

    @Override
    override suspend fun getByUserId(userId: String): ReferentRoomEntity? {
        // The one declared argument matches the single placeholder bound next; LIMIT 1 caps the
        // result at one row.
        val queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM referent WHERE ? = referent_user_id LIMIT 1", 1)
        queryStatement.bindString(1, userId)
        val cancellationSignal = CancellationSignal()
        val task = FindReferentUserTask(this, queryStatement)

        // false means the read is not wrapped in a transaction; the cancellation signal lets Room
        // stop the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, cancellationSignal, task)
    }

    @Override
    override suspend fun deleteByUserId(userId: String) {
        val task = DeleteByUserIdTask(this, userId)
        // Same choice as in insert: inline inside an open transaction, otherwise on the
        // transaction dispatcher.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        } else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }
}
