/*
 * Writes one referent entity through the referent DAO's insert adapter in its own transaction,
 * which rolls back if the insert throws before being marked successful.
 */
package app.address

import app.room.ReferentRoomEntity
import java.util.concurrent.Callable

/**
 * Insert-one callable for [ReferentDaoImpl].
 */
internal class InsertEntityCallable(
    private val dao: ReferentDaoImpl,
    private val entity: ReferentRoomEntity,
) : Callable<Unit> {
    override fun call() {
        val db = dao.database
        db.beginTransaction()
        try {
            dao.insertAdapter.insert(entity)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
