/*
 * Declares suspend operations that store tutorial section pictures and delete them by section id.
 */
package app.address

import app.room.TutorialSectionPictureRoomEntity as TutorialSectionPictureEntity
import model.TutorialSectionId

interface TutorialPictureDao {



    suspend fun insertPictures(sections: ArrayList<TutorialSectionPictureEntity>)


    suspend fun deletePictures(ids: List<TutorialSectionId>)
}
