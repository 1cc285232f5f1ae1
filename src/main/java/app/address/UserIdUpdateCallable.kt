/*
 * Binds userId at index 1 of the DAO's deleteByUserIdStatement and executes it inside a database
 * transaction.
 */
package app.address

import java.util.concurrent.Callable

class UserIdUpdateCallable(val dao: UserAddressDaoImpl, val userId: String) : Callable<Unit> {
    override fun call() {
        val acquire = dao.deleteByUserIdStatement.acquire()
        acquire.bindString(1, userId)
        val _db = dao.database
        try {
            _db.beginTransaction()
            try {
                acquire.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
        } finally {
            // The acquired statement is released even when beginning or running the transaction
            // throws.
            dao.deleteByUserIdStatement.release(acquire)
        }
    }
}
