/*
 * Links Booking rows (via resourcesId) to service level categories and records an order index for
 * each link. The composite primary key allows each resource–category pair only once. Cascading
 * foreign keys remove or update links when either parent is deleted or its id changes. Deferred
 * checking lets the rows be written in any order within one transaction.
 */
package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.model.ResourcesId as ResourceId
import app.model.ServiceLevelCategoryId

/**
 * Table de jointure entre la table qui recense les catégories de niveaux de prestation (ServiceLevelCategoryTable) et
 * la table qui recense les ressources (table Resources)
 */
@Entity(
    tableName = "ResourcesServiceLevelCategoryCrossRef",
    primaryKeys = ["resourcesId", "serviceLevelCategoryId"],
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
            entity = ServiceLevelCategoryRoomEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("serviceLevelCategoryId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
    ],
    indices = [Index("serviceLevelCategoryId")]
)
/**
 * ResourcesWithUnorderedRelations reads categories through this table without using
 * serviceLevelOrderIndex, so that order is kept only here.
 */
data class ResourcesServiceLevelCategoryCrossRefRoomEntity(
    @ColumnInfo(index = true)
    val resourcesId: ResourceId,
    val serviceLevelCategoryId: ServiceLevelCategoryId,
    val serviceLevelOrderIndex: Int
)
