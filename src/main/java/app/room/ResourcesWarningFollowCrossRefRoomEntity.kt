/*
 * Links Booking rows to WarningFollowTable rows and stores a position for each link. The composite
 * primary key keeps each resource–follow-up pair unique. Both foreign keys cascade deletes and id
 * changes from their parents. Checks are deferred to commit, so a transaction may insert links
 * before their parents.
 */
package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.model.ResourcesId as ResourceId
import app.model.WarningFollowId

/**
 * Table de jointure entre la table qui recense les ressources (table Resources) et la table qui renseigne
 * les consignes de suivi
 */
@Entity(
    tableName = "ResourcesWarningFollowCrossRef",
    primaryKeys = ["resourcesId", "warningFollowId"],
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
            entity = WarningFollowTable::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("warningFollowId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
    ],
    indices = [Index("warningFollowId")]
)
/**
 * No key or index covers warningFollowPosition, so one resource may hold duplicate positions.
 */
data class ResourcesWarningFollowCrossRefRoomEntity(
    @ColumnInfo(index = true)
    val resourcesId: ResourceId,
    val warningFollowId: WarningFollowId,
    val warningFollowPosition: Int
)
