/*
 * Deletes every schedule row whose id is not in the given list, inside one transaction. The SQL is
 * built on each call with one placeholder per id, so three ids give NOT IN (?,?,?). The ids are
 * bound from index 1 in list order.
 */
package app.address

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

public class DeleteSchedulesNotInCallable public constructor(
  private val dao: ScheduleDaoImpl,
  private val ids: ArrayList<String>,
) : Callable<Unit> {
  public override fun call(): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM schedule WHERE id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // A fresh statement is compiled on every call because the number of placeholders depends on
    // the list size.
    val _itemBindingArgStatement: SupportSQLiteStatement = dao.__db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: String in ids) {
      _itemBindingArgStatement.bindString(_argIndex, _item)
      _argIndex++
    }
    val _db: RoomDatabase = dao.__db
    _db.beginTransaction()
    try {
      _itemBindingArgStatement.executeUpdateDelete()
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }
}
