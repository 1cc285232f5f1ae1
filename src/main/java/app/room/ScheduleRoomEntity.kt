/*
 * Schedule windows keyed by id; loginConfigurationAccountId is a plain column with no foreign key.
 */
package app.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "Schedule")
data class ScheduleRoomEntity(
    @PrimaryKey
    val id: String,
    val loginConfigurationAccountId:String,
    val start: ZonedDateTime,
    val end: ZonedDateTime
)
