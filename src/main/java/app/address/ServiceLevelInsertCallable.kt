/*
 * Inserts the whole list of service levels inside one transaction. If the insert throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back, so no part of the list is
 * kept.
 */
package app.address

import app.room.ServiceLevelRoomEntity2
import java.util.concurrent.Callable

class ServiceLevelInsertCallable(
  val dao: ServiceLevelDaoImpl,
  val list: ArrayList<ServiceLevelRoomEntity2>,
) : Callable<Unit> {

  override fun call() {
    val db = dao.__db
    db.beginTransaction()
    try {
      dao.insertAdapter.insert(list)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }
}
