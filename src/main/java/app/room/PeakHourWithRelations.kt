package app.room

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Data class qui permet la jointure entre les entités PeakHour et Peak
 */
data class PeakHourWithRelations(
    @Embedded
    val peakHour: PeakHour2,
    @Relation(
        parentColumn = "id",
        entityColumn = "peakHourId",
    )
    val peaks: ArrayList<PeakRoomEntity>,
)
