package dropoff

/**
 * What the drop-off arrival-time dialog shows.
 */
data class DropOffInfoState(val arrivalTime: String)
