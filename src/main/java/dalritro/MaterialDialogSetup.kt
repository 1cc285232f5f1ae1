/*
 * Sets the dialog's title and two buttons. The positive button, labelled from a string resource,
 * calls DalriTroDialogClickListener on the fragment. The negative button has no listener.
 */
package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MaterialDialogSetup(
    private val title: String,
    private val fragment: DalriTroFragment,
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(it: MaterialAlertDialogBuilder) {
        it.setTitle(title)
        it.setPositiveButton(2132017998, DalriTroDialogClickListener(fragment))
        it.setNegativeButton(2132017993, null)
    }
}
