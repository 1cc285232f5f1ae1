/*
 * Writes one address through the DAO's shared insertion adapter inside a transaction that commits
 * only if the insert returns without throwing.
 */
package app.address

import androidx.room.RoomDatabase
import app.room.Address
import java.util.concurrent.Callable

public class InsertAddressCallable public constructor(
  private val dao: AddressDaoImpl,
  private val address: Address,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      dao.__insertionAdapterOfAddress.insert(address)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
