/*
 * Holds the service levels offered for resources, each belonging to one
 * ServiceLevelCategoryRoomEntity through categoryId. Deleting a category deletes its levels, and
 * changing its id updates them. The check is deferred to commit, so levels may be written first.
 */
package app.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.model.ServiceLevelCategoryId

/**
 * Table qui regroupe les niveaux de prestation proposés pour les ressources
 */
@Entity(
    tableName = "ServiceLevel",
    foreignKeys = [
        ForeignKey(
            entity = ServiceLevelCategoryRoomEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("categoryId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        ),
    ],
    indices = [Index("categoryId")]
)
/**
 * Junction rows reference id, not twsId.
 */
data class ServiceLevelRoomEntity2(
    @PrimaryKey
    val id: Int,
    val twsId: Int,
    val categoryId: ServiceLevelCategoryId,
    val shortDescription: String,
    val longDescription: String,
    val pricePeak: Int,
    val priceOffPeak: Int,
    val luggageNumber: Int,
    val label: String
)
