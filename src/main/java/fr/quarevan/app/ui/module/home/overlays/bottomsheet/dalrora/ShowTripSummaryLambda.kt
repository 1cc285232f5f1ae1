package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import app.args.SummaryArgs
import effect.send
import kotlinx.coroutines.CoroutineScope
import java.time.Duration
import kotlin.coroutines.Continuation

/**
 * Opens the trip summary of [trip] from the launcher: from the origin of the ride that is ready,
 * and, with an [estimation], ending that long after the trip's start.
 */
class ShowTripSummaryLambda(
    private val viewModel: DalroRaViewModel,
    private val trip: SummaryArgs.Ride,
    private val originAddress: SummaryArgs.Address?,
    private val estimation: Duration?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tripSummary.send(
            SummaryArgs.Ride.Empty(
                start = trip.start,
                end = estimation?.let { trip.start.plus(it) } ?: trip.end,
                pickupAddress = originAddress ?: trip.pickupAddress,
                destinationAddress = trip.destinationAddress,
                stopAddress = trip.stopAddress,
            ),
        )
    }
}
