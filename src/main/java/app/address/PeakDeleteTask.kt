package app.address

import com.google.android.gms.internal.measurement.z6_2
import g7.I1_2
import java.util.concurrent.Callable

/**
 * Mode 0 deletes peaks whose ids are not in argument. Mode 1 wraps a PeakHourDeleteTask running
 * its app info branch.
 */
class PeakDeleteTask : Callable<Any> {

    // 0: delete peaks, otherwise: wrap the app info lookup
    val mode: Int

    var argument: Any? = null

    var owner: Any? = null

    constructor() {
        mode = 1
    }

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

                u2.d_2.a(_inputSize, _stringBuilder)

                _stringBuilder.append(")")

                val _sql = _stringBuilder.toString()

                val dao = owner as PeakDaoImpl

                val _stmt = dao.database.e(_sql)

                var _argIndex = 1

                for (_item: String in ids) {
                    _stmt.J(_argIndex, _item)
                    _argIndex++
                }

                dao.database.c()

                return try {

                    _stmt.Q()
                    dao.database.r()
                    Unit as Any
                } finally {

                    dao.database.m()
                }
            }
            else -> {
                // The no-argument constructor gives mode 1, so the inner task builds the map
                // rather than deleting. argument and owner must already hold an I1_2 and a String,
                // or the casts throw.
                val task = PeakHourDeleteTask()
                task.argument = argument as I1_2
                task.owner = owner as String
                return z6_2(task)
            }
        }
    }
}
