package app.address

import app.room.TutorialSectionRoomEntity
import model.TutorialSectionId
import app.room.TutorialSectionWithRelations
import kotlinx.coroutines.flow.Flow

/**
 * Storage of the tutorial sections: insert, delete by category, the ids of a category, and
 * observe one section with its pictures, the first section of a category, or all of a category.
 */
interface ServiceLevelRepository {
  suspend fun insertAll(sections: ArrayList<TutorialSectionRoomEntity>)

  fun observeByTws(id: String): Flow<TutorialSectionWithRelations?>

  fun observeByCategory(categoryTag: String): Flow<TutorialSectionWithRelations?>

  fun observeByLabel(categoryTag: String): Flow<List<TutorialSectionWithRelations>>

  suspend fun deleteByTws(categoryTag: String)

  suspend fun refreshByTws(categoryTag: String): List<TutorialSectionId>
}
