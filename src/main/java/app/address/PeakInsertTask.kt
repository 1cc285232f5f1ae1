package app.address

import entity.PeakEntity
import java.util.concurrent.Callable

/**
 * Inserts all entities inside one c()/r() block. An exception skips r() while m() still runs.
 */
class PeakInsertTask(val owner: PeakDaoImpl, val entities: ArrayList<PeakEntity>): Callable<Any> {

    override fun call(): Any {
        owner.database.c()

        try {
            owner.insertAdapter.e(entities)
            owner.database.r()
            return Unit as Any
        } finally {
            owner.database.m()
        }
    }
}
