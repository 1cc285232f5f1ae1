/*
 * Writes service level categories to the `service_level_category` table. insertAll hands the list
 * to InsertServiceLevelCategoryListCallable. It runs that callable directly when a transaction is
 * already open and on the database's transaction dispatcher otherwise. The insertion adapter
 * stores each category's id value as a long and its title as text.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.ServiceLevelCategoryRoomEntity
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

public class ServiceLevelCategoryDaoImpl public constructor(
  database: RoomDatabase,
) : ServiceLevelCategoryDao {
  public val __db: RoomDatabase

  public val __insertionAdapterOfServiceLevelCategoryRoomEntity:
      ServiceLevelCategoryInsertionAdapter

  init {
    this.__db = database
    this.__insertionAdapterOfServiceLevelCategoryRoomEntity =
        ServiceLevelCategoryInsertionAdapter(database)
    ServiceLevelCategoryDeleteAllQuery(database)
  }

  override suspend fun insertAll(serviceLevelCategoryEntityEntities:
      ArrayList<ServiceLevelCategoryRoomEntity>): Unit {
    val _callable = InsertServiceLevelCategoryListCallable(this,
        serviceLevelCategoryEntityEntities)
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

  public class ServiceLevelCategoryInsertionAdapter(
    database: RoomDatabase,
  ) : EntityInsertionAdapter<ServiceLevelCategoryRoomEntity>(database) {
    /**
     * A category whose key already exists overwrites the stored title instead of failing.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `service_level_category` (`service_level_category_id`,`title`) VALUES (?,?)"

    protected override fun bind(statement: SupportSQLiteStatement,
        entity: ServiceLevelCategoryRoomEntity): Unit {
      // The id is a wrapper whose value is widened to Long. The title is bound without a null
      // check.
      statement.bindLong(1, entity.id.value.toLong())
      statement.bindString(2, entity.title)
    }
  }

  public class ServiceLevelCategoryDeleteAllQuery(
    database: RoomDatabase,
  ) : SharedSQLiteStatement(database) {
    protected override fun createQuery(): String = "DELETE FROM service_level_category"
  }
}
