package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.tag.CategoryTag
import app.tutorial.TutorialSectionId

/**
 * Table qui recense les sections d'un didacticiel.
 */
@Entity(
    tableName = "TutorialSection"
)
/**
 * Keyed by id. idSection and position are plain columns with no uniqueness constraint.
 */
data class TutorialSectionRoomEntity(
    @PrimaryKey
    val id: TutorialSectionId,
    val idSection: Int,
    val categoryTag: CategoryTag,
    val title: String,
    val position: Int
)
