package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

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
    val id: String,
    val idSection: Int,
    val categoryTag: String,
    val title: String,
    val position: Int
)
