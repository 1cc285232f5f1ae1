/*
 * Writes one configuration entity through ConfigurationDaoImpl's insertion adapter inside a
 * transaction. endTransaction runs in finally, so a throwing bind or insert rolls the write back.
 */
package app.address

import androidx.room.RoomDatabase
import app.room.ServiceLevelRoomEntity
import java.util.concurrent.Callable

public class InsertConfigurationCallable public constructor(
  private val dao: ConfigurationDaoImpl,
  private val configuration: ServiceLevelRoomEntity,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      dao.__insertionAdapterOfServiceLevelRoomEntity.insert(configuration)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
