/*
 * Loads one Booking row together with its service levels, popups, warning messages and service
 * level categories, each fetched by Room through a junction table. For each relation, Room matches
 * Booking.id to the junction's resourcesId, then matches the junction's other column to the target
 * entity's id.
 */
package app.room

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * The order-bearing columns of the junction tables are not used here, so each list comes back in
 * no set order. A resource without links gets an empty list.
 */
data class ResourcesWithUnorderedRelations(
    @Embedded
    val resources: Booking,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ResourcesServiceLevelCrossRefRoomEntity::class,
            parentColumn = "resourcesId",
            entityColumn = "serviceLevelId"
        )
    )
    val serviceLevels: ArrayList<ServiceLevelRoomEntity2>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ResourcesWarningPopupCrossRefRoomEntity::class,
            parentColumn = "resourcesId",
            entityColumn = "warningPopupId"
        )
    )
    val warningPopups: ArrayList<WarningPopupRoomEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ResourcesWarningCrossRef::class,
            parentColumn = "resourcesId",
            entityColumn = "warningId"
        )
    )
    val warningMessages: ArrayList<WarningMessageRoomEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ResourcesServiceLevelCategoryCrossRefRoomEntity::class,
            parentColumn = "resourcesId",
            entityColumn = "serviceLevelCategoryId"
        )
    )
    val serviceLevelCategories: ArrayList<ServiceLevelCategoryRoomEntity>
)
