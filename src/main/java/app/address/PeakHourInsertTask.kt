package app.address

import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O4_2
import entity.PeakHourEntity
import g7.I1_2
import g7.N1_2
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * Two tasks share this class, and the constructor picks one. The two-argument constructor inserts
 * entities; the no-argument one leaves owner and argument for the caller to set.
 */
class PeakHourInsertTask : Callable<Any> {

    // 0: insert peak hours, otherwise: build the remote config value object
    val mode: Int

    var owner: Any? = null

    var argument: Serializable? = null

    constructor() {
        mode = 1
    }

    constructor(owner: PeakHourDaoImpl, argument: ArrayList<PeakHourEntity>) {
        mode = 0
        this.owner = owner
        this.argument = argument
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val dao = owner as PeakHourDaoImpl

                dao.database.c()

                try {
                    // Every entity goes through the adapter between c() and r(). If an insert
                    // throws, r() is skipped but m() still runs in finally.
                    dao.insertAdapter.e(argument as ArrayList<PeakHourEntity>)
                    dao.database.r()
                    return Unit as Any
                } finally {
                    dao.database.m()
                }
            }
            else -> {
                // In this branch owner must be an I1_2 and argument a String, or the casts throw
                // ClassCastException.
                val service = owner as I1_2
                val key = argument as String
                val valueSource = N1_2(service, key)
                val remoteConfig: com.google.android.gms.internal.measurement.m_2 = N3_2("internal.remoteConfig")
                remoteConfig.b.put("getValue", O4_2(valueSource))
                return remoteConfig
            }
        }
    }
}
