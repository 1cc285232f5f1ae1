package schedule

import java.time.ZonedDateTime

/** When the ride should reach the drop-off named [label]. */
data class ArrivalTime(val label: String, val time: ZonedDateTime)
