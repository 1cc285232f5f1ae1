/*
 * Computes one taxi marker step from a polled ride and publishes it through the view model. It
 * first chooses a start point, which is synthesized on the first updates. It then picks a
 * fixed-position result, a movement result from an earlier recorded point, or no change, and
 * routes it to markerActions or taxiState. The start point is then appended to the shared
 * TaxiLocationHistory for the next poll.
 */
package jalvilin

import com.google.maps.android.SphericalUtil
import mapper.toCoordinates
import mapper.toLatLng
import app.model.Booking
import app.model.Booking.BookingState as RideStatus
import app.model.Coordinates
import app.model.TaxiState

/**
 * Updates Taxi marker location and it's actions.
 */
internal class TaxiMarkerUpdater(
    private val ride: Booking,
    private val viewModel: TaxiMapViewModel,
    private val destination: Coordinates
) {
    suspend fun update() {
        with(viewModel) {
            // A missing taxi, location or code ends the update with nothing published or recorded.
            val taxi = ride.taxi ?: return
            val copy = taxi.location ?: return

            taxi.code ?: return

            val isNearPreviousTaxiLocation = taxiLocations.locations.lastOrNull()?.let {
                taxiLocations.distanceComputer.distance(it, copy) < 10
            } ?: false
            val isStartingAnimation = taxiLocations.locations.isEmpty()
            val currentState = ride.state

            // The start point is synthesized when history is empty, or when it holds one point the
            // taxi is still within 10 of.
            val startPoint = if (isStartingAnimation
                || (isNearPreviousTaxiLocation && taxiLocations.locations.size == 1)
            ) {
                // simulation starting point
                val base = if (ride.isInProgress()) {
                    val bearing = distanceComputer.bearing(copy, destination)
                    // Reverses the heading, e.g. 30 becomes -150 and -90 becomes 90, placing the
                    // start 100 metres behind the taxi, away from destination.
                    val angle = if (bearing > 0) {
                        bearing - 180
                    } else {
                        bearing + 180
                    }

                    SphericalUtil.computeOffset(copy.toLatLng(), 100.0, angle.toDouble())
                        .toCoordinates()
                } else if (currentState == RideStatus.ABOARD && pickup != null) {
                    // Beyond 25 from pickup, base is null and the taxi location is used.
                    if (distanceComputer.distance(copy, pickup!!) < 25) {
                        pickup
                    } else {
                        null
                    }
                } else {
                    copy
                }

                base ?: copy
            } else {
                copy
            }

            // The local copy lets the null check below smart-cast the var property.
            val dropoff = this.dropoff

            // In-progress ride
            val isQuickRoute = currentState == RideStatus.ABOARD
            val isRunning = taxi.state == TaxiState.ARRIVED
            val showTrace = isQuickRoute || (ride.isInProgress() && !isRunning)

            // Takes the third-last recorded point, e.g. index 2 of 5; with fewer than three
            // points, it takes the first one.
            val previous = taxiLocations.locations.getOrNull(
                taxiLocations.locations.size - 3
            ) ?: taxiLocations.locations.firstOrNull()

            val result = if (taxiLocations.locations.isEmpty() && showTrace) {
                taxiMarkerComputer.computeForPosition(
                    startPoint,
                    destination,
                    dropoff
                )
            } else if (taxi.state == TaxiState.ARRIVED && dropoff != null) {
                taxiMarkerComputer.computeForPosition(
                    dropoff,
                    destination,
                    dropoff
                )
            } else if ((dropoff == null || !(taxiLocations.distanceComputer.distance(startPoint, dropoff) < 10))
                && previous != null
            ) {
                taxiMarkerComputer.computeForMovement(
                    ride,
                    dropoff, previous, startPoint
                )
            } else {
                TaxiMarkerComputer.Result.Unchanged
            }

            when (result) {
                is TaxiMarkerComputer.Result.Action -> {
                    mutableMarkerActions.value = result.action
                }

                is TaxiMarkerComputer.Result.StateChanged -> {
                    mutableTaxiState.value = result.state
                }

                is TaxiMarkerComputer.Result.Unchanged -> Unit
            }

            // The first point is always stored; later ones only when at least 10 from the last.
            if (isStartingAnimation) {
                taxiLocations.locations.add(startPoint)
            } else {
                val isClose = taxiLocations.locations.lastOrNull()?.let {
                    taxiLocations.distanceComputer.distance(it, startPoint) < 10
                } ?: false

                if (!isClose) {
                    taxiLocations.locations.add(startPoint)
                }
            }
        }
    }
}
