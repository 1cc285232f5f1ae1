/*
 * Callback that performs a back press through the OnBackPressedDispatcher of the fragment's
 * activity.
 */
package ui.loyalty.compose;

import fr.quarevan.app.ui.module.loyalty.welcome.LoyaltyWelcomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyBackHandler implements Function0 {
    public final LoyaltyWelcomeFragment fragment;

    public LoyaltyBackHandler(LoyaltyWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
