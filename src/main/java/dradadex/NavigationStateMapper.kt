/*
 * Creates an object through MapViewModel.Factory from the fragment's navigationSharedViewModel,
 * read at invocation time; the SavedStateHandle argument is ignored.
 */
package dradadex

import androidx.lifecycle.SavedStateHandle
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import homemap.MapViewModel

class NavigationStateMapper constructor(
    private val selector: MapViewModel.Factory,
    private val fragment: DradaDexFragment
) : (SavedStateHandle) -> Any {
    override fun invoke(it: SavedStateHandle): Any {
        return selector.create(fragment.navigationSharedViewModel)
    }
}
