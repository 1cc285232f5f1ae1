/*
 * Stores peak start–end windows in the Peak table, each tied to a PeakHour2 row by peakHourId.
 */
package app.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

/**
 * Deferred checking lets a peak be inserted before its parent inside a transaction; deleting the
 * parent or changing its id cascades here.
 */
@Entity(
    tableName = "Peak",
    foreignKeys = arrayOf(
        ForeignKey(
            entity = PeakHour2::class,
            parentColumns = ["id"],
            childColumns = ["peakHourId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
            deferred = true
        )
    ),
    indices = arrayOf(Index("peakHourId",))
)
data class PeakRoomEntity(
    @PrimaryKey
    val id: String,
    val peakHourId: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime
)
