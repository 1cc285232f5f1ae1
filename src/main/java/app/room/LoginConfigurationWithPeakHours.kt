package app.room

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A login configuration with its peak hours, each with its peaks.
 */
data class LoginConfigurationWithPeakHours(
    @Embedded
    val loginConfiguration: LoginConfigurationRoomEntity,
    @Relation(
        entity = PeakHour2::class,
        parentColumn = "account_id",
        entityColumn = "login_configuration_account_id",
    )
    val peakHours: ArrayList<PeakHourWithRelations>,
)
