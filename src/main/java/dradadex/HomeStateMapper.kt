/*
 * Creates an object through the injected AddressViewModelFactoryArgs, passing the fragment's
 * homeStateOrchestrator; the SavedStateHandle it receives is not used.
 */
package dradadex

import app.injection2.AddressViewModel
import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment

class HomeStateMapper constructor(
    private val selector: AddressViewModel.AddressViewModelFactoryArgs,
    private val fragment: DradaDexFragment
) : (SavedStateHandle) -> Any {
    override fun invoke(it: SavedStateHandle): Any {
        return selector.create(fragment.homeStateOrchestrator)
    }
}
