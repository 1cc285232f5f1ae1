package arrival

import java.time.ZonedDateTime

/** The estimated arrival at the drop-off, shown from the booking edition. */
data class ArrivalTimeArgs(val dropOffLabel: String, val arrival: ZonedDateTime)
