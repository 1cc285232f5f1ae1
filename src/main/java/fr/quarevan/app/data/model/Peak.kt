package fr.quarevan.app.data.model

import java.time.ZonedDateTime

/**
 * One peak period, from [start] to [end]; [dateRange] is the period as the server wrote it
 * ("start-end").
 */
data class Peak(
    val dateRange: String,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
)
