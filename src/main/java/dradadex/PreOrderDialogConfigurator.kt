/*
 * Fills a MaterialAlertDialogBuilder from a DradaDexState.Dialog: the title and label resource ids
 * come from the config, the positive button passes both fragment and config to
 * PreOrderDialogClickListener, and the negative button has no listener.
 */
package dradadex

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexState

class PreOrderDialogConfigurator constructor(
    private val fragment: DradaDexFragment,
    private val config: DradaDexState.Dialog,
) : Function1<MaterialAlertDialogBuilder, Unit> {
    override fun invoke(a: MaterialAlertDialogBuilder) {
        a.setTitle(config.title)
        a.setPositiveButton(config.positiveLabelResId, PreOrderDialogClickListener(fragment, config))
        a.setNegativeButton(config.negativeLabelResId, null)
    }
}
