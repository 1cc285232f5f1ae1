package app.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * A warning shown while a ride is followed, with an optional image, an optional button (its type
 * tells whether it opens a deep link or a URL) and an optional tutorial section.
 */
@Entity(tableName = "warning_follow")
data class WarningFollowTable(
    @PrimaryKey
    @ColumnInfo(name = "warning_follow_id")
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
    @ColumnInfo(name = "warning_message_image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "warning_message_image_alternative_text")
    val imageAlternativeText: String?,
    @ColumnInfo(name = "button_type")
    val buttonType: Int?,
    @ColumnInfo(name = "button_text")
    val buttonText: String?,
    @ColumnInfo(name = "button_deeplink")
    val buttonDeeplink: Int?,
    @ColumnInfo(name = "button_url")
    val buttonUrl: String?,
    @ColumnInfo(name = "tutorial_section_id")
    val tutorialSectionId: Int?,
)
