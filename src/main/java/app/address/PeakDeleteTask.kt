/*
 * Deletes every peak row whose id is not in a given list, in its own transaction, for PeakDaoImpl.
 * The only constructor sets mode to 0, so call always takes the delete branch; owner and argument
 * are stored as Any and cast back inside call.
 */
package app.address

import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

class PeakDeleteTask : Callable<Any> {

    // 0: delete peaks, otherwise: wrap the app info lookup
    val mode: Int

    var argument: Any? = null

    var owner: Any? = null


    constructor(owner: PeakDaoImpl, argument: ArrayList<String>) {
        mode = 0
        this.argument = argument
        this.owner = owner
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val _stringBuilder = StringBuilder()

                _stringBuilder.append("DELETE FROM peak WHERE id NOT IN (")

                val ids = argument as ArrayList<String>

                val _inputSize = ids.size

                // appendPlaceholders writes one ? per id, separated by commas; for three ids the
                // SQL becomes DELETE FROM peak WHERE id NOT IN (?,?,?).
                appendPlaceholders(_stringBuilder, _inputSize)

                _stringBuilder.append(")")

                val _sql = _stringBuilder.toString()

                val dao = owner as PeakDaoImpl

                val _stmt = dao.database.compileStatement(_sql)

                // SQLite bind indexes start at 1 and follow the placeholder order, so the first id
                // fills the first ?.
                var _argIndex = 1

                for (_item: String in ids) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }

                dao.database.beginTransaction()

                return try {

                    _stmt.executeUpdateDelete()
                    dao.database.setTransactionSuccessful()
                    Unit as Any
                } finally {

                    dao.database.endTransaction()
                }
            }
            else -> {
                // The other mode of this merged callable was play-services-measurement code
                // (served by the Firebase Analytics artifact), left out of the build.
                throw IllegalStateException("Unknown mode $mode")
            }
        }
    }
}
