/*
 * Stores the pictures of tutorial sections and orders them by position. Each picture is tied to a
 * TutorialSectionRoomEntity by tutorialSectionId through a cascading foreign key that is checked
 * at commit.
 */
package app.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.net.URL

/**
 * Table qui recense les images liées aux sections d'un didacticiel
 */
@Entity(
    tableName = "TutorialSectionPicture",
    foreignKeys = arrayOf(
        ForeignKey(
            entity = TutorialSectionRoomEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("tutorialSectionId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        )
    ),
    indices = arrayOf(Index("tutorialSectionId",))
)
data class TutorialSectionPictureRoomEntity(
    @PrimaryKey
    val id: String,
    val tutorialSectionId: String,
    val position: Int,
    val alternativeText: String,
    val url: URL
) :Comparable<TutorialSectionPictureRoomEntity>{
    // Sorts ascending by position: positions 3 and 1 give 3 - 1 = 2, so the first picture sorts
    // after the second; equal positions compare as 0.
    override fun compareTo(other: TutorialSectionPictureRoomEntity): Int =position - other.position
}
