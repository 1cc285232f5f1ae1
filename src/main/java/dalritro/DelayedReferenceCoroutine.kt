package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import model.Tariff

class DelayedReferenceCoroutine(
    private val recapFragment: DalriTroViewModel,
    private val tariff: Tariff,
) : suspend (zk.H_2) -> Unit {
    /**
     * The scope argument is unused; the only work is applying the captured tariff.
     */
    override suspend fun invoke(p1: zk.H_2) {
        recapFragment.updateTariff(tariff)
    }
}
