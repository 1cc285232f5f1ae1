/*
 * Inserts or replaces a list of service level categories in one transaction using the DAO's shared
 * adapter. Any failure skips setTransactionSuccessful, so none of the list's rows are kept.
 */
package app.address

import androidx.room.RoomDatabase
import app.room.ServiceLevelCategoryRoomEntity
import java.util.concurrent.Callable

public class InsertServiceLevelCategoryListCallable public constructor(
  private val dao: ServiceLevelCategoryDaoImpl,
  private val list: ArrayList<ServiceLevelCategoryRoomEntity>,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      dao.__insertionAdapterOfServiceLevelCategoryRoomEntity.insert(list)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
