package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * A warning shown as a pop-up between two dates, optionally only for one service level.
 */
@Entity(tableName = "warning_popup")
data class WarningPopupRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "warning_popup_id")
    val id: Int,
    @ColumnInfo(name = "tag")
    val tag: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "starting_date")
    val startingDate: ZonedDateTime,
    @ColumnInfo(name = "end_date")
    val endDate: ZonedDateTime,
    @ColumnInfo(name = "is_dismissable")
    val isDismissable: Boolean,
    @ColumnInfo(name = "service_level_id")
    val serviceLevelId: String?,
)
