/*
 * Stores and loads rows of the Room `address` table. insert and insertAll each wrap their input in
 * a callable that opens its own transaction and runs the shared AddressInsertionAdapter. When the
 * database already has an open transaction, that callable runs on the current thread. Otherwise it
 * is moved onto the database's transaction dispatcher. getById binds the id into a one-row query
 * and hands it to CoroutinesRoom.execute together with AddressQueryCallable, which reads the
 * cursor and releases the statement. The database and adapter are public fields so that those
 * callables can reach them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.Address
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

public class AddressDaoImpl public constructor(
  database: RoomDatabase,
) : AddressDao {
  /**
   * Read by the insert and query callables to begin transactions and run queries, so all of them
   * work on this one database.
   */
  public val __db: RoomDatabase

  /**
   * Built once per DAO and reused by every insert. Its statement is INSERT OR REPLACE, so writing
   * an address whose address_id already exists overwrites that row.
   */
  public val __insertionAdapterOfAddress: AddressInsertionAdapter

  init {
    this.__db = database
    this.__insertionAdapterOfAddress = AddressInsertionAdapter(database)
  }

  /**
   * Suspends until the row is written. An exception thrown while binding or inserting reaches the
   * caller after the transaction is rolled back.
   */
  override suspend fun insert(address: Address): Unit {
    val _callable = InsertAddressCallable(this, address)
    val _db: RoomDatabase = this.__db
    // Already inside an open transaction: run on the calling thread
    if (_db.isOpenInternal && _db.inTransaction()) {
      _callable.call()
    } else {
      coroutineContext[TransactionElement]
      // The callable begins and ends its own transaction on the dispatcher's thread, so nothing
      // here needs to commit.
      withContext(_db.transactionDispatcher) {
        _callable.call()
      }
    }
  }

  /**
   * The whole list goes through one callable and one transaction: either every address is written
   * or none is. An empty list commits an empty transaction.
   */
  override suspend fun insertAll(list: ArrayList<Address>): Unit {
    val _callable = InsertAddressListCallable(this, list)
    val _db: RoomDatabase = this.__db
    // Already inside an open transaction: run on the calling thread
    if (_db.isOpenInternal && _db.inTransaction()) {
      _callable.call()
    } else {
      coroutineContext[TransactionElement]
      withContext(_db.transactionDispatcher) {
        _callable.call()
      }
    }
  }

  override suspend fun getById(addressId: String): Address? {
    // `? = address_id` matches the same rows as `address_id = ?`. LIMIT 1 stops the read after the
    // first match.
    val _rawStmt: String = "SELECT * FROM address WHERE ? = address_id LIMIT 1"
    // Pooled statement with one bind slot. AddressQueryCallable releases it in its finally block
    // once the cursor is closed.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_rawStmt, 1)
    var _argIndex: Int = 1
    val _tmpAddressId: String? = addressId
    if (_tmpAddressId == null) {
      throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
    }
    _stmt.bindString(_argIndex, _tmpAddressId)
    // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
    // running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means the query is not wrapped in a transaction. The result is null when no row has
    // this id.
    val _result = CoroutinesRoom.execute(__db, false, _cancellationSignal,
        AddressQueryCallable(this, _stmt))
    return _result
  }

  /**
   * The column list in createQuery and the indices in bind must stay in step, 1 to 13, in the same
   * order.
   */
  public class AddressInsertionAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<Address>(database) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `address` (`address_id`,`latitude`,`longitude`,`street_number`,`street_number_suffix`,`street`,`city`,`postal_code`,`country_code`,`country_name`,`phone`,`canonical_name`,`is_in_ile_de_france`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each nullable field becomes SQL NULL when absent. The optional flag is stored as 1 for true,
     * 0 for false and NULL for null.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Address): Unit {
      val _tmpId: String? = entity.id
      // The exception is thrown before anything is executed, so the surrounding transaction ends
      // without being marked successful.
      if (_tmpId == null) {
        throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AddressId' to a NOT NULL column.")
      }
      statement.bindString(1, _tmpId)
      statement.bindDouble(2, entity.latitude)
      statement.bindDouble(3, entity.longitude)
      val _tmpStreetNumber: String? = entity.streetNumber
      if (_tmpStreetNumber == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, _tmpStreetNumber)
      }
      val _tmpStreetNumberSuffix: String? = entity.streetNumberSuffix
      if (_tmpStreetNumberSuffix == null) {
        statement.bindNull(5)
      } else {
        statement.bindString(5, _tmpStreetNumberSuffix)
      }
      val _tmpStreet: String? = entity.street
      if (_tmpStreet == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, _tmpStreet)
      }
      val _tmpCity: String? = entity.city
      if (_tmpCity == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpCity)
      }
      val _tmpPostalCode: String? = entity.postalCode
      if (_tmpPostalCode == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmpPostalCode)
      }
      val _tmpCountryCode: String? = entity.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, _tmpCountryCode)
      }
      val _tmpCountryName: String? = entity.countryName
      if (_tmpCountryName == null) {
        statement.bindNull(10)
      } else {
        statement.bindString(10, _tmpCountryName)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmpPhone)
      }
      val _tmpCanonicalName: String? = entity.canonicalName
      if (_tmpCanonicalName == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, _tmpCanonicalName)
      }
      val _tmp: Int? = entity.isInIleDeFrance?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmp.toLong())
      }
    }
  }
}
