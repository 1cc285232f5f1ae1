/*
 * Inserts or replaces one configuration in its own transaction. If insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls the write back.
 */
package app.address

import app.room.LoginConfigurationRoomEntity
import java.util.concurrent.Callable

class LoginConfigurationInsertCallable(val dao: LoginConfigurationDao, val entity: LoginConfigurationRoomEntity): Callable<Unit> {
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertAdapter.insert(entity)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
