/*
 * Records on the view model's session whether a taxi is available after a pre-order. An Available
 * result supplies the flag from its info, and NoTaxiAvailable always sets it to false.
 */
package dalritro

import app.cart.PreOrderUseCase
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel

class RecapResponseHandler(val viewModel: DalriTroViewModel) : (PreOrderUseCase.PreOrderResult) -> Unit {
    override fun invoke(response: PreOrderUseCase.PreOrderResult) {
        val taxiAvailable = when (response) {
            is PreOrderUseCase.PreOrderResult.Available -> response.info.taxiAvailable
            is PreOrderUseCase.PreOrderResult.NoTaxiAvailable -> false
        }
        viewModel.session.taxiAvailable = taxiAvailable
    }
}
