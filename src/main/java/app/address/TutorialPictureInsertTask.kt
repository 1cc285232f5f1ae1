/*
 * Writes a batch of tutorial section pictures through TutorialPictureDaoImpl's adapter inside one
 * transaction; a failing row rolls back the whole batch.
 */
package app.address

import app.room.TutorialSectionPictureRoomEntity as TutorialSectionPictureEntity
import java.util.concurrent.Callable

class TutorialPictureInsertTask(val owner: TutorialPictureDaoImpl, val entities: ArrayList<TutorialSectionPictureEntity>): Callable<Any> {

    override fun call(): Any {
        owner.database.beginTransaction()

        try {
            owner.insertAdapter.insert(entities)
            owner.database.setTransactionSuccessful()
            return Unit as Any
        } finally {
            owner.database.endTransaction()
        }
    }
}
