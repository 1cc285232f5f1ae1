/*
 * Runs the referent DAO's shared delete statement for one referent user id inside a transaction.
 */
package app.address

import java.util.concurrent.Callable

/**
 * Delete-by-user-id callable for [ReferentDaoImpl].
 */
internal class DeleteByUserIdTask(
    private val dao: ReferentDaoImpl,
    private val referentUserId: String,
) : Callable<Unit> {
    override fun call() {
        val acquiredStatement = dao.deleteQuery
        val db = dao.database
        val stmt = acquiredStatement.acquire()
        // The id fills the first placeholder; the statement goes back to the DAO in the outer
        // finally, whether or not the delete succeeds.
        stmt.bindString(1, referentUserId)
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            acquiredStatement.release(stmt)
        }
    }
}
