/*
 * Builds a LoyaltyPromoCodesViewModel by reading the fragment's arguments bundle rather than the
 * SavedStateHandle, so it must run only after the fragment has arguments set.
 */
package li

import androidx.lifecycle.SavedStateHandle
import bundle.getParcelableOrThrow
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesArgs
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesFragment
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesViewModel

class PromoCodesArgsLambda(
    val factory: LoyaltyPromoCodesViewModel.Factory,
    val fragment: LoyaltyPromoCodesFragment
) : Function1<SavedStateHandle, LoyaltyPromoCodesViewModel> {

    override fun invoke(owner: SavedStateHandle): LoyaltyPromoCodesViewModel {
        val bundle = fragment.requireArguments()
        // The value is read from the "args" key, and the cast throws ClassCastException if it
        // holds anything other than LoyaltyPromoCodesArgs.
        val args = getParcelableOrThrow(bundle, "args", null) as LoyaltyPromoCodesArgs
        return factory.create(args)
    }
}
