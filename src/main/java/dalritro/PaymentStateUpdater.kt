/*
 * State reducer that replaces the selected payment method and refreshes pricing from the view
 * model's current order tariff, copying everything else unchanged.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import model.PaymentMethod

class PaymentStateUpdater(
    private val recapFragment: DalriTroViewModel,
    private val paymentMethod: PaymentMethod,
) : (DalriTroViewModel.UiState) -> DalriTroViewModel.UiState {
    override fun invoke(it: DalriTroViewModel.UiState): DalriTroViewModel.UiState {
        return it.copy(
            paymentSelection = it.paymentSelection.copy(
                paymentMethod = paymentMethod,
                pricing = recapFragment.order.tariff?.pricing,
            ),
        )
    }
}
