package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2

class MaterialDialogSetup(
    private val title: String,
    private val fragment: DalriTroFragment,
) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        it.setTitle(title)
        // Only the positive button routes clicks to the fragment; the negative one has no
        // listener.
        it.setPositiveButton(2132017998, DalriTroDialogClickListener(fragment))
        it.setNegativeButton(2132017993, null)
    }
}
