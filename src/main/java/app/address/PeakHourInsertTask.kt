package app.address

import app.room.PeakHour2 as PeakHourEntity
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


    constructor(owner: PeakHourDaoImpl, argument: ArrayList<PeakHourEntity>) {
        mode = 0
        this.owner = owner
        this.argument = argument
    }

    override fun call(): Any {
        when (mode) {
            0 -> {
                val dao = owner as PeakHourDaoImpl

                dao.database.beginTransaction()

                try {
                    // Every entity goes through the adapter between c() and r(). If an insert
                    // throws, r() is skipped but m() still runs in finally.
                    dao.insertAdapter.insert(argument as ArrayList<PeakHourEntity>)
                    dao.database.setTransactionSuccessful()
                    return Unit as Any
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
