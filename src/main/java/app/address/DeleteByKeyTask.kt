/*
 * Deletes user_address rows for one key in its own transaction, using the DAO's shared compiled
 * statement.
 */
package app.address

import java.util.concurrent.Callable

/**
 * Delete-by-key callable for [UserAddressDaoImpl].
 */
internal class DeleteByKeyTask(
    private val dao: UserAddressDaoImpl,
    private val key: String,
) : Callable<Unit> {
    override fun call() {
        val acquiredStatement = dao.deleteByKeyStatement
        val db = dao.database
        val stmt = acquiredStatement.acquire()
        stmt.bindString(1, key)
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // Releasing in the outer finally returns the statement to the DAO for reuse even when
            // the delete or commit throws.
            acquiredStatement.release(stmt)
        }
    }
}
