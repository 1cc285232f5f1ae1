package app.home

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** The drop-off dialog's answer to the map, under [EXTRA_DROP_OFF_ARRIVAL_TIME]: the drop-off is to be changed. */
@Parcelize
data class DropOffArrivalTime(val estimatedArrivalTime: ZonedDateTime) : Parcelable

const val EXTRA_DROP_OFF_ARRIVAL_TIME = "EXTRA_DROP_OFF_ARRIVAL_TIME"
