package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.model.ResourcesId as ResourceId

/**
 * Table de jointure entre la table qui recense les ressources (table Resources) et la table qui renseigne
 * les messages de type popup
 */
@Entity(
    tableName = "ResourcesWarningPopupCrossRef",
    primaryKeys = ["resourcesId", "warningPopupId"],
    foreignKeys = [
        ForeignKey(
            entity = Booking::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("resourcesId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
        ForeignKey(
            entity = WarningPopupRoomEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("warningPopupId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
    ],
    indices = [Index("warningPopupId")]
)
/**
 * One row per resource and popup pair. Deleting the Booking or the WarningPopupRoomEntity row
 * removes the link. Keys are checked only at commit, so parents may be inserted after links.
 */
data class ResourcesWarningPopupCrossRefRoomEntity(
    @ColumnInfo(index = true)
    val resourcesId : ResourceId,
    val warningPopupId: Int
)
