/*
 * Inserts or replaces a batch of peaks through PeakDaoImpl's adapter in one transaction, committed
 * only if every row succeeds.
 */
package app.address

import app.room.PeakRoomEntity as PeakEntity
import java.util.concurrent.Callable

class PeakInsertTask(val owner: PeakDaoImpl, val entities: ArrayList<PeakEntity>): Callable<Any> {

    override fun call(): Any {
        owner.database.beginTransaction()

        try {
            owner.insertAdapter.insert(entities)
            owner.database.setTransactionSuccessful()
            return Unit as Any
        } finally {
            owner.database.endTransaction()
        }
    }
}
