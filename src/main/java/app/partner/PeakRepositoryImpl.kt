package app.partner

import app.di.PeakRoomMapper
import app.service.ScheduleSource
import fr.quarevan.app.data.db.room.G7RoomDatabase
import fr.quarevan.app.data.model.Peak
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class PeakRepositoryImpl @Inject constructor(
    private val database: G7RoomDatabase,
    private val peakRoomMapper: PeakRoomMapper,
) : ScheduleSource {

    /**
     * Returns true only when at least one stored peak contains the given time.
     */
    override suspend fun loadSchedule(time: ZonedDateTime): Boolean {
        // Only the first emission is read; if the flow completes without emitting, the result is
        // false.
        val peaks = database.getPeakDao().peaksFlow()
            .firstOrNull()
            ?.map {
                Peak(it.id, it.end, it.start)
            }
            ?: return false

        // Both bounds are exclusive: a time exactly equal to a peak's start or end does not count
        // as inside it.
        return peaks.isNotEmpty() && peaks.any { it.end.isAfter(time) && it.start.isBefore(time) }
    }
}
