/*
 * Launches RecapRetryCoroutine in the view model's scope with the captured request code and fees.
 * The PaymentMethod passed to invoke is ignored, and the coroutine is cancelled when the view
 * model is cleared.
 */
package dalritro

import androidx.lifecycle.viewModelScope
import app.model.Vehicle2 as PaymentMethod
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.launch

class RecapRetryHandler(
    private val recapFragment: DalriTroViewModel,
    private val requestCode: Int,
    private val fees: PaymentMethod,
) : (PaymentMethod) -> Unit {
    override fun invoke(it: PaymentMethod) {
        recapFragment.viewModelScope.launch(block = RecapRetryCoroutine(requestCode, fees, recapFragment, null))
    }
}
