/*
 * Loads a tutorial section with its pictures, using the picture table itself as the junction from
 * section id to picture ids. The list comes back in no set order, so sort it by position with the
 * picture's compareTo.
 */
package app.room

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class TutorialSectionWithRelations(
    @Embedded
    val section: TutorialSectionRoomEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = TutorialSectionPictureRoomEntity::class,
            parentColumn = "tutorialSectionId",
            entityColumn = "id"
        )
    )
    val pictures: ArrayList<TutorialSectionPictureRoomEntity>
)
