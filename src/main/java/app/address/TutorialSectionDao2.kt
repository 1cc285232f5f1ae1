/*
 * Declares one suspend operation that stores a list of tutorial sections.
 */
package app.address

import app.room.TutorialSectionRoomEntity as TutorialSectionEntity

interface TutorialSectionDao2 {


    suspend fun insertSections(sections: ArrayList<TutorialSectionEntity>)

}
