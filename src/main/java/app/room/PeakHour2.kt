package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One peak hour of an account's login configuration; its time slots are the [PeakRoomEntity]
 * rows that point at it.
 */
@Entity(
    tableName = "peak_hour",
    foreignKeys = [
        ForeignKey(
            entity = LoginConfigurationRoomEntity::class,
            parentColumns = ["account_id"],
            childColumns = ["login_configuration_account_id"],
        ),
    ],
    indices = [Index("login_configuration_account_id")],
)
data class PeakHour2(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "login_configuration_account_id", defaultValue = "")
    val loginConfigurationAccountId: String,
)
