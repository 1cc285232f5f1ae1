package app.alrivio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioArgs
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioViewModel

class AlriVioViewModelFactoryLambda(
    private val fragment: AlriVioFragment,
    private val factory: AlriVioViewModel.Factory
) : (SavedStateHandle) -> ViewModel {
    override fun invoke(handle: SavedStateHandle): ViewModel {
        // requireArguments throws when the fragment has no arguments, and the cast throws unless
        // the stored value is a AlriVioArgs.
        val args = fragment.requireArguments().getParcelableOrThrow("args", null) as AlriVioArgs
        return factory.create(args, handle, fragment.searchAddressViewModel)
    }
}
