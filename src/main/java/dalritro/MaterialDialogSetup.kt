package dalritro

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import A7.b_2

class MaterialDialogSetup(
    private val title: String,
    private val fragment: DalriTroFragment,
) : (b_2) -> Unit {
    override fun invoke(it: b_2) {
        it.a.f = title
        // Only the positive button routes clicks to the fragment; the negative one has no
        // listener.
        it.f(2132017998, DalriTroDialogClickListener(fragment))
        it.e(2132017993, null)
    }
}
