package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.ServiceLevelCategoryId

/*
 * Table qui recense les catégories de niveaux de prestation proposés pour les ressources
 */
@Entity(tableName = "ServiceLevelCategory")
data class ServiceLevelCategoryRoomEntity(
    @PrimaryKey
    val id: ServiceLevelCategoryId,
    val title: String
)
