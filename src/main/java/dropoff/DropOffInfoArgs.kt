package dropoff

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * The drop-off arrival-time dialog's arguments, stored under "extra_args".
 */
@Parcelize
data class DropOffInfoArgs(val estimatedArrivalTime: ZonedDateTime) : Parcelable
