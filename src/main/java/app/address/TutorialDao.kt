/*
 * Declares suspend operations that insert and delete lists of tutorial section entities.
 */
package app.address

import app.room.TutorialSectionRoomEntity
import java.util.ArrayList

interface TutorialDao {
    suspend fun insertSections(sections: ArrayList<TutorialSectionRoomEntity>)

    suspend fun deleteSections(sections: ArrayList<TutorialSectionRoomEntity>)
}
