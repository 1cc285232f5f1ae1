/*
 * Deletes all sections of one category in a transaction, using the dao's shared DELETE statement.
 */
package app.address

import java.util.concurrent.Callable

class TutorialSectionDeleteCallable(val dao: TutorialSectionDao, val categoryTag: String): Callable<Unit> {
    override fun call() {
        val _stmt = dao.deleteAdapter.acquire()
        _stmt.bindString(1, categoryTag ?: error("Cannot bind NULLABLE value 'value' of inline class 'CategoryTag' to a NOT NULL column."))
        try {
            dao.database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()

            }
        } finally {
            // Runs in the outer finally, so the statement is released even when the delete or the
            // transaction fails.
            dao.deleteAdapter.release(_stmt)
        }
    }
}
