/*
 * Inserts one user address through the DAO's insert adapter in a transaction; if the insert
 * throws, the transaction ends without being marked successful and rolls back.
 */
package app.address

import app.room.UserAddressEntity
import java.util.concurrent.Callable

/**
 * Single insert callable for [UserAddressDaoImpl].
 */
internal class InsertAddressTask(
    private val dao: UserAddressDaoImpl,
    private val entity: UserAddressEntity,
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
