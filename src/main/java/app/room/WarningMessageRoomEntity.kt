package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * A warning banner: shown between two dates at a position, at most maxDisplayTime times once per
 * displayPeriod, dismissable by the user or on its own after duration.
 */
@Entity(tableName = "warning_message")
data class WarningMessageRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "warning_message_id")
    val id: Int,
    @ColumnInfo(name = "tag")
    val tag: String,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "text")
    val text: String?,
    @ColumnInfo(name = "starting_date")
    val startingDate: ZonedDateTime,
    @ColumnInfo(name = "end_date")
    val endDate: ZonedDateTime,
    @ColumnInfo(name = "is_dismissable")
    val isDismissable: Boolean,
    @ColumnInfo(name = "is_auto_dismissable")
    val isAutoDismissable: Boolean,
    @ColumnInfo(name = "duration")
    val duration: Long,
    @ColumnInfo(name = "link_text")
    val linkText: String?,
    @ColumnInfo(name = "link")
    val link: String?,
    @ColumnInfo(name = "max_display_time")
    val maxDisplayTime: Int,
    @ColumnInfo(name = "display_period")
    val displayPeriod: Long,
    @ColumnInfo(name = "position")
    val position: Int,
    @ColumnInfo(name = "image_alternative_text")
    val imageAlternativeText: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
)
