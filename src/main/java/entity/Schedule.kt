package entity

import java.time.ZonedDateTime

/** When a ride is wanted. */
sealed class Schedule {
    data object Now : Schedule()
    data class Later(val date: ZonedDateTime) : Schedule()
}
