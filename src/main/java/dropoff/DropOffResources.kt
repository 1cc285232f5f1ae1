package dropoff

import android.content.res.Resources
import fr.quarevan.app.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The dialog's texts, read from the app's resources.
 */
class DropOffResources(private val resources: Resources) {
    fun arrivalTime(time: ZonedDateTime): String =
        resources.getString(R.string.drop_off_arrival_time, time.format(DateTimeFormatter.ofPattern("HH:mm")))
}
