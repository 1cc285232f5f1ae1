package dalritro

import app.model.Vehicle2
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The van that takes all [passengerCount] passengers replaces the cart's, with the count ([RecapRetryHandler]). */
class RecapRetryCoroutine(
    private val passengerCount: Int,
    private val van: Vehicle2,
    private val viewModel: DalriTroViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyPassengerCount(passengerCount, van)
    }
}
