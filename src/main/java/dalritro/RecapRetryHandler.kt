package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import model.PaymentMethod

class RecapRetryHandler(
    private val recapFragment: DalriTroViewModel,
    private val requestCode: Int,
    private val fees: PaymentMethod,
) : (PaymentMethod) -> Unit {
    /**
     * The payment method passed in is not used; the retry uses the fees captured at construction.
     */
    override fun invoke(it: PaymentMethod) {
        zk.f_2.b(androidx.lifecycle.r0_2.a(recapFragment), null, null, RecapRetryCoroutine(requestCode, fees, recapFragment, null), 3)
    }
}
