package fr.quarevan.app.data.model

import java.time.ZonedDateTime

/**
 * A period from [start] to [end]; [dateRange] is the period as the server wrote it ("start-end").
 */
data class Schedule(
    val dateRange: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
)
