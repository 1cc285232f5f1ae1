/*
 * Links Booking rows to service levels, with one row per resourcesId–serviceLevelId pair as the
 * composite primary key requires. Deleting either parent or changing its id cascades to these
 * links. The checks are deferred to transaction commit, so links may be inserted before their
 * parents.
 */
package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.model.ResourcesId as ResourceId

/**
 * Table de jointure entre la table qui recense les niveaux de prestation (ServiceLevelTable) et
 * la table qui recense les ressources (table Resources)
 */
@Entity(
    tableName = "ResourcesServiceLevelCrossRef",
    primaryKeys = ["resourcesId", "serviceLevelId"],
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
            entity = ServiceLevelRoomEntity2::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("serviceLevelId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
    ],
    indices = [Index("serviceLevelId")]
)
/**
 * serviceLevelId is an Int because it must match ServiceLevelRoomEntity2.id.
 */
data class ResourcesServiceLevelCrossRefRoomEntity(
    @ColumnInfo(index = true)
    val resourcesId : ResourceId,
    val serviceLevelId: Int
)
