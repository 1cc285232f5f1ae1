package app.converter

import androidx.room.TypeConverter
import java.time.Duration

/**
 * Room type converter between durations and the milliseconds stored in INTEGER columns.
 */
object DurationConverter {

    @TypeConverter
    fun encode(duration: Duration): Long = duration.toMillis()

    @TypeConverter
    fun toDuration(milliseconds: Long): Duration = Duration.ofMillis(milliseconds)
}
