/*
 * Shows a Material dialog for each LocationDialog state, configured by MaterialDialogConfigurator
 * kind 0, whose casts match the LocationDialog and DradaDexFragment passed here.
 */
package dradadex

import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import app.fragment.ktx.showMaterialDialog
import homemap.MapViewState

class LocationRequestBinder constructor(
    private val fragment: DradaDexFragment
) : (MapViewState.LocationDialog) -> Unit {
    override fun invoke(state: MapViewState.LocationDialog) {
        fragment.showMaterialDialog(MaterialDialogConfigurator(state, fragment, 0))
    }
}
