package app.address

import entity.TutorialSectionEntity

interface TutorialSectionDao2 {


    /**
     * Takes section entities only. Pictures go through TutorialPictureDao.insertPictures.
     */
    suspend fun insertSections(sections: ArrayList<TutorialSectionEntity>)

}
