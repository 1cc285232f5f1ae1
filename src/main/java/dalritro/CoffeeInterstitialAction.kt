/*
 * Shows a DialogHost on the recap fragment's child fragment manager, under a fixed tag, each time
 * it is invoked.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import app.ui.dialogs.DialogHost

class CoffeeInterstitialAction(
    private val fragment: DalriTroFragment,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        DialogHost().show(fragment.childFragmentManager, "COFFEE INTERSTITIAL")
    }
}
