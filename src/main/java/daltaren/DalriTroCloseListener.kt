/*
 * Hides the recap overlay fragment's soft keyboard on each call and ignores the Unit argument.
 */
package daltaren

import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment
import app.fragment.ktx.hideKeyboard

class DalriTroCloseListener(
    private val fragment: DalriTroOverlayFragment,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.hideKeyboard()
    }
}
