package app.converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Room type converter between dates and the epoch milliseconds stored in INTEGER columns. Dates
 * read back are in the device's zone; null stays null both ways.
 */
object DateTimeConverter {

    @TypeConverter
    fun toTimestamp(date: ZonedDateTime?): Long? = date?.toInstant()?.toEpochMilli()

    @TypeConverter
    fun toZonedDateTime(timestamp: Long?): ZonedDateTime? =
        timestamp?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
}
