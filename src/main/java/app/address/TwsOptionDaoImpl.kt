/*
 * Inserts a list of TwsOption rows through TwsOptionInsertTask. The task runs inline when the
 * database is open and already in a transaction, and otherwise on Room's transaction dispatcher.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.address

import app.room.TwsOption
import kotlin.coroutines.coroutineContext
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.transactionDispatcher
import kotlinx.coroutines.withContext

class TwsOptionDaoImpl(
    val database: RoomDatabase
) : TwsOptionDao {

    /**
     * Read by TwsOptionInsertTask through its dao field.
     */
    val insertAdapter = TwsOptionInsertAdapter(database)

    override suspend fun insertSections(sections: ArrayList<TwsOption>) {


        val task =  TwsOptionInsertTask(this, sections)
        val transactionElement = coroutineContext[TransactionElement]

        // Inline execution keeps the insert inside the caller's open transaction.
        if (database.isOpenInternal && database.inTransaction()) {
            task.call()
        }else{
            withContext(database.transactionDispatcher) { task.call() }
        }


    }

}
