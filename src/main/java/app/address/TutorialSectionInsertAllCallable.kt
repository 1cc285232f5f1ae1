/*
 * Writes the whole list in one transaction. If any insert throws, setTransactionSuccessful is
 * skipped and endTransaction rolls back every row of the batch.
 */
package app.address

import app.room.TutorialSectionRoomEntity
import java.util.ArrayList
import java.util.concurrent.Callable

class TutorialSectionInsertAllCallable(val dao: TutorialSectionDao, val sections: ArrayList<TutorialSectionRoomEntity>): Callable<Unit> {
    override fun call() {
        dao.database.beginTransaction()
        try {
            dao.insertAdapter.insert(sections)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
