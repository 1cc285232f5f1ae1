/*
 * Sets the fragment's bottom sheet behaviour to the fixed state value 4 whenever invoked, ignoring
 * its Unit argument.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment

class RecapSheetCollapseLambda(
    private val fragment: DalriTroFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.bottomSheetBehavior.state = 4
    }
}
