package ride.eta

import app.model.Coordinates
import java.time.ZonedDateTime

/** The vehicles whose ETA the list shows, from the pick-up at the date wanted. */
data class EtaArgs(
    val vehicleIds: List<String>,
    val pickUpAddress: Coordinates?,
    val desiredDate: ZonedDateTime,
    val highlightFirst: Boolean,
    val showG7Zen: Boolean,
    val serviceType: String?,
    val options: List<String>,
)
