package app.booking.navigation

import androidx.lifecycle.SavedStateHandle
import app.effect.emitEffect
import app.dalrora.DalroRaViewModelProvider
import fr.quarevan.app.ui.module.booking.detail.BookingDetailViewModel

object BookingDetailDispatch {

    // Publishes a refresh signal, then navigates with the default arguments.
    fun refreshAndNavigate(viewModel: BookingDetailViewModel): (Unit) -> Unit = {
        viewModel.refreshBookingViewModel.updates.emitEffect(Unit)
        viewModel.navigate()
    }

    /**
     * The SavedStateHandle argument is ignored; each call returns whatever provider.get() gives at that time.
     */
    fun dalroRaViewModelFactory(provider: DalroRaViewModelProvider) = { _: SavedStateHandle ->
        provider.get()
    }
}
