/*
 * Coroutine body that sends the captured tariff to the view model's updateTariff. The scope it is
 * launched in is ignored.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import model.Tariff

class DelayedReferenceCoroutine(
    private val recapFragment: DalriTroViewModel,
    private val tariff: Tariff,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        recapFragment.updateTariff(tariff)
    }
}
