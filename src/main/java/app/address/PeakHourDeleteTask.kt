package app.address

import g7.I1_2
import java.util.concurrent.Callable

/**
 * Mode 0 keeps only the listed peak_hour ids and deletes every other row.
 */
class PeakHourDeleteTask : Callable<Any> {

    // 0: delete peak hours, otherwise: build the app info map for the package
    val mode: Int

    var argument: Any? = null

    var owner: Any? = null

    constructor() {
        mode = 1
    }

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

                // The loop below binds ids to indices 1..size, so the text built from _inputSize
                // must hold exactly that many placeholders. For example, three ids bind indices 1,
                // 2 and 3.
                u2.d_2.a(_inputSize, _stringBuilder)

                _stringBuilder.append(")")

                val _sql = _stringBuilder.toString()

                val dao = owner as PeakHourDaoImpl

                val _stmt = dao.database.e(_sql)

                var _argIndex = 1

                for (_item: String in ids) {
                    _stmt.J(_argIndex, _item)
                    _argIndex++
                }

                // The statement is built and bound before c(), so only its execution sits between
                // c() and m().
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
                // Mode 1 expects argument to be an I1_2 and owner to be the package name String.
                // PeakDeleteTask sets both directly.
                val storage = (argument as I1_2).f()
                val packageName = owner as String
                val app = storage.Z(packageName)
                val map = HashMap<String, Any>()
                map["platform"] = "android"
                map["package_name"] = packageName
                map["gmp_version"] = 102001L
                // Version keys are added only when storage returns an app for the package.
                // app_version is also left out when h() is null.
                if (app != null) {
                    val appVersion = app.h()
                    if (appVersion != null) {
                        map["app_version"] = appVersion
                    }
                    map["app_version_int"] = app.z()
                    map["dynamite_version"] = app.O()
                }
                return map
            }
        }
    }
}
