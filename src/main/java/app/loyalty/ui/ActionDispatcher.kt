/*
 * Routes one call by kind, casting target to what that kind needs: 0 passes value to a badge
 * callback and returns Unit, 1 returns a WelcomeViewModel from a Provider, and any other kind
 * closes the drop-off sheet.
 */
package app.loyalty.ui

import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import dropoff.DropOffInfoFragment as DropOffBottomSheet
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel.PromoBadgeUiModel
import fr.quarevan.app.ui.module.loyalty.welcome.WelcomeViewModel

class ActionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> { (target as (PromoBadgeUiModel) -> Any?).invoke(value as PromoBadgeUiModel); Unit }
        1 -> (target as javax.inject.Provider<*>).get() as WelcomeViewModel
        else -> {
            val bundle = bundleOf()
            val sheet = target as DropOffBottomSheet
            // The bundle is empty, so listeners get only the event and no data.
            sheet.setFragmentResult("DROP_OFF_CHANGED_BUNDLE_KEY", bundle)
            sheet.dismiss()
            Unit
        }
    }
}
