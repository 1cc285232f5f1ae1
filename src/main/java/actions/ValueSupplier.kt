package actions

import fr.quarevan.app.ui.module.terms.credits.CreditsFragment

/**
 * The credits screen's back action ([kind] 1, the only one created): it leaves the screen as the
 * system back key does.
 */
class ValueSupplier(val owner: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        (owner as CreditsFragment).requireActivity().onBackPressed()
    }
}
