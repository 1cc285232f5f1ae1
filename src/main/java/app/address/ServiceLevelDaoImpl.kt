/*
 * Writes service level rows through Room. insertAll wraps the list in a
 * ServiceLevelInsertCallable, which uses this DAO's __db and insertAdapter inside one transaction.
 * The nested insert adapter turns each entity into one row of an INSERT OR REPLACE statement. The
 * same database is shared by the adapter, the delete query built at construction and the callable,
 * so all of them work on one connection pool and transaction state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import androidx.room.EntityInsertionAdapter as EntityInsertAdapter
import androidx.room.RoomDatabase as TransactionDatabase
import androidx.room.SharedSQLiteStatement as SharedSqlQuery
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import androidx.sqlite.db.SupportSQLiteStatement as SqliteStatement
import app.room.ServiceLevelRoomEntity2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class ServiceLevelDaoImpl(
  val __db: TransactionDatabase,
) : ServiceLevelDao {

  /**
   * Read by ServiceLevelInsertCallable through the dao, so it must be built from the same __db
   * that the callable opens its transaction on.
   */
  val insertAdapter: ServiceLevelInsertAdapter = ServiceLevelInsertAdapter(__db)

  init {
    ServiceLevelDeleteAllQuery(__db)
  }

  // Runs directly when already inside an open transaction, otherwise on the transaction dispatcher.
  override suspend fun insertAll(value: ArrayList<ServiceLevelRoomEntity2>) {
    val callable = ServiceLevelInsertCallable(this, value)
    // The inline branch needs both checks: the database must be open and already in a transaction.
    // The callable still begins its own transaction, which nests inside the one already open.
    if (__db.isOpen && __db.inTransaction()) {
      callable.call()
    } else {
      val transactionElement = coroutineContext[TransactionElement]
      withContext(__db.transactionDispatcher) { callable.call() }
    }
  }

  /**
   * Its SQL empties the whole service_level table, with no WHERE clause.
   */
  class ServiceLevelDeleteAllQuery(database: TransactionDatabase) : SharedSqlQuery(database) {
    override fun createQuery(): String {
      val query = "DELETE FROM service_level"
      return query
    }
  }

  class ServiceLevelInsertAdapter(database: TransactionDatabase) : EntityInsertAdapter<ServiceLevelRoomEntity2>(database) {
    override fun createQuery(): String {
      // OR REPLACE means that a row whose key conflicts with an existing one replaces it instead
      // of failing. Inserting the same service level twice therefore leaves a single row.
      val query = "INSERT OR REPLACE INTO `service_level` (`service_level_id`,`tws_id`,`category_id`,`short_description`,`long_description`,`price_peak`,`price_off_peak`,`luggage_number`,`label`) VALUES (?,?,?,?,?,?,?,?,?)"
      return query
    }

    override fun bind(statement: SqliteStatement, entity: ServiceLevelRoomEntity2) {
      // The placeholders are 1-based and follow the column list above: index 1 is service_level_id
      // and index 9 is label. Reordering either side without the other would shift every value
      // into the wrong column.
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.twsId.toLong())
      // The category id is stored through its inner value, not the wrapper object.
      statement.bindLong(3, entity.categoryId.value.toLong())
      statement.bindString(4, entity.shortDescription)
      statement.bindString(5, entity.longDescription)
      statement.bindLong(6, entity.pricePeak.toLong())
      statement.bindLong(7, entity.priceOffPeak.toLong())
      statement.bindLong(8, entity.luggageNumber.toLong())
      statement.bindString(9, entity.label)
    }
  }
}
