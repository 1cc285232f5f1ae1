package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The cart's van takes all [passengerCount] passengers: the count goes in the cart ([dalritro.RecapVehicleSuspendLambda]). */
class SelectVehicleLambda(
    private val viewModel: DalriTroViewModel,
    private val passengerCount: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyPassengerCount(passengerCount, null)
    }
}
