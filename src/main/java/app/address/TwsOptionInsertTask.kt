/*
 * Inserts every option in one transaction. It commits only if insert returns, and endTransaction
 * in finally rolls back a throwing insert.
 */
package app.address

import app.room.TwsOption
import java.util.concurrent.Callable

class TwsOptionInsertTask(val dao: TwsOptionDaoImpl,
val options: ArrayList<TwsOption>) : Callable<Unit>{
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertAdapter.insert(options)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
