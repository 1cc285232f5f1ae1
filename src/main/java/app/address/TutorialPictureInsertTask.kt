package app.address

import entity.TutorialSectionPictureEntity
import java.util.concurrent.Callable

/**
 * Inserts all pictures inside one c()/r() block. An exception skips r() while m() still runs.
 */
class TutorialPictureInsertTask(val owner: TutorialPictureDaoImpl, val entities: ArrayList<TutorialSectionPictureEntity>): Callable<Any> {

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
