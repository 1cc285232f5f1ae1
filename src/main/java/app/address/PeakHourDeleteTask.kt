/*
 * Removes every peak_hour row whose id is missing from a given list, for PeakHourDaoImpl. Mode is
 * always 0 from the single constructor. call builds a NOT IN statement with one placeholder per
 * id, binds the ids in order and runs the statement inside a transaction that is ended in finally.
 */
package app.address

import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders

class PeakHourDeleteTask : Callable<Any> {

    // 0: delete peak hours, otherwise: build the app info map for the package
    val mode: Int

    var argument: Any? = null

    var owner: Any? = null


    constructor(owner: PeakHourDaoImpl, argument: ArrayList<String>) {
        mode = 0
        this.argument = argument
        this.owner = owner
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val _stringBuilder = StringBuilder()

                _stringBuilder.append("DELETE FROM peak_hour WHERE id NOT IN (")

                val ids = argument as ArrayList<String>

                val _inputSize = ids.size

                // For two ids the SQL becomes DELETE FROM peak_hour WHERE id NOT IN (?,?).
                appendPlaceholders(_stringBuilder, _inputSize)

                _stringBuilder.append(")")

                val _sql = _stringBuilder.toString()

                val dao = owner as PeakHourDaoImpl

                val _stmt = dao.database.compileStatement(_sql)

                var _argIndex = 1

                for (_item: String in ids) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }

                // The transaction begins only after compiling and binding, so a failure in those
                // steps leaves no transaction open; endTransaction in finally rolls back unless
                // setTransactionSuccessful has run.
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
