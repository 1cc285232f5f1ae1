package app.address

import android.os.CancellationSignal
import app.room.ReferentRoomEntity
import kotlin.coroutines.coroutineContext

class ReferentDaoImpl(
        val database: s2.r_2
) : ReferentDao{

    val insertAdapter = ReferentInsertAdapter(database)
    val deleteQuery = ReferentDeleteQuery(database)

    @Override
    override suspend fun insert(referent: ReferentRoomEntity) {
        val task = InsertEntityCallable(this, referent)

        // When both database checks pass, the insert runs inline; otherwise it goes through the
        // suspending call.
        if (database.o() && database.l()) {
            task.call()
        } else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }

    @Override
    override suspend fun getByUserId(userId: String): ReferentRoomEntity? {
        // LIMIT 1 returns at most one referent even if several rows share the user id.
        val queryStatement = s2.t_2.a_2.a(
                1, "SELECT * FROM referent WHERE ? = referent_user_id LIMIT 1"
        )
        queryStatement.J(1, userId)
        // Each lookup gets its own CancellationSignal, so cancelling one does not affect another.
        val cancellationSignal = CancellationSignal()
        val task = FindReferentUserTask(this, queryStatement)

        return s2.f_2.a(database, false, cancellationSignal, task)
    }

    @Override
    override suspend fun deleteByUserId(userId: String) {
        // Runs inline or through the suspending call, under the same two checks as insert.
        val task = DeleteByUserIdTask(this, userId)
        if (database.o() && database.l()) {
            task.call()
        } else {
            val transactionElement = coroutineContext[s2.w_2.a]
            zk.f_2.e(s2.g_2.b(database), s2.c_2(task, null))
        }
    }
}
