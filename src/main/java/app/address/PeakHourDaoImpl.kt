/*
 * Stores and prunes peak_hour rows in a Room database for PeakHourDao. insertSections wraps the
 * list in PeakHourInsertTask and deleteSections wraps it in PeakHourDeleteTask. Each of these
 * tasks opens its own transaction, and both methods pick where the task runs in the same way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import app.room.PeakHour2 as PeakHourEntity
import kotlin.coroutines.coroutineContext
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

/**
 * A [PeakHourDao] that stores the peak hour in the database
 */
class PeakHourDaoImpl(val database: RoomDatabase): PeakHourDao {

    val insertAdapter = PeakHourInsertAdapter(database)

    class PeakHourInsertAdapter(db: RoomDatabase): EntityInsertionAdapter<PeakHourEntity>(db) {
        public override fun createQuery(): String {
            // A row with an existing id is replaced instead of raising a conflict; only id and
            // login_configuration_account_id are written, in that bind order.
            return "INSERT OR REPLACE INTO `peak_hour` (`id`,`login_configuration_account_id`) VALUES (?,?)"
        }

        public override fun bind(statement: SupportSQLiteStatement,
            entity: PeakHourEntity,
        ) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.loginConfigurationAccountId)
        }
    }

    override suspend fun insertSections(list: ArrayList<PeakHourEntity>) {
        val task = PeakHourInsertTask(this, list)

        // When both database checks hold, the task runs on the caller. Otherwise it is handed to
        // withContext with a context taken from the database.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }

    override suspend fun deleteSections(list: ArrayList<String>) {
        // Deletes every peak hour whose id is not in list, so only the given ids remain.
        val task = PeakHourDeleteTask(this, list)

        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }
        else {
            val transactionElement = coroutineContext[TransactionElement]
            withContext(database.transactionDispatcher) { task.call() }
        }
    }
}
