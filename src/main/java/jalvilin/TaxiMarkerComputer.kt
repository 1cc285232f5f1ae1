package jalvilin

import app.model.Booking
import app.model.Coordinates
import app.model.TaxiState
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState.MarkerAction
import geo.ClockImpl

/**
 * Works out, from the taxi's successive positions, what its marker does next; TaxiMarkerUpdater
 * calls it on each new fix.
 */
class TaxiMarkerComputer {
    private val geo = ClockImpl()

    /** Places the marker at [position], turned towards [destination]. */
    fun computeForPosition(position: Coordinates, destination: Coordinates, marker: Coordinates?): Result =
        Result.Action(MarkerAction.Place(position, geo.bearing(position, destination)))

    /**
     * Moves the marker from where it stands ([marker], else [previous]) to [current], turned along
     * the way from [previous]; a taxi that has arrived reports its state instead.
     */
    fun computeForMovement(ride: Booking, marker: Coordinates?, previous: Coordinates, current: Coordinates): Result {
        if (ride.taxi?.state == TaxiState.ARRIVED) return Result.StateChanged(TaxiState.ARRIVED)
        val from = marker ?: previous
        if (geo.distance(from, current) < 1f) return Result.Unchanged
        return Result.Action(MarkerAction.Move(from, current, geo.bearing(previous, current)))
    }

    sealed class Result {
        data class Action(val action: MarkerAction) : Result()
        data class StateChanged(val state: TaxiState) : Result()
        data object Unchanged : Result()
    }
}
