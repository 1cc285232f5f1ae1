/*
 * Writes the whole address list through the DAO's insertion adapter in one transaction, so a
 * failure on any row rolls back every row.
 */
package app.address

import androidx.room.RoomDatabase
import app.room.Address
import java.util.concurrent.Callable

public class InsertAddressListCallable public constructor(
  private val dao: AddressDaoImpl,
  private val list: ArrayList<Address>,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      dao.__insertionAdapterOfAddress.insert(list)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
