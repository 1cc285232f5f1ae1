package app.loyalty.home;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import fr.quarevan.app.ui.module.loyalty.home.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback bound to a single LoyaltyHomeProFragment that sends OnLoyaltyPointsInformation to
 * that fragment's view model and returns Unit. Unlike the other dispatchers in this package, it
 * has no kind switch and one fixed target.
 */
public final class LoyaltyOpenAction implements Function0 {

    public final LoyaltyHomeProFragment fragment;

    public LoyaltyOpenAction(LoyaltyHomeProFragment loyaltyHomeFragment) {
        this.fragment = loyaltyHomeFragment;
    }

    @Override
    public final Object invoke() {
        LoyaltyHomeProFragment homeProFragment = this.fragment;
        homeProFragment.getViewModel().onAction(UiEvent.OnLoyaltyPointsInformation.INSTANCE);
        return Unit.INSTANCE;
    }
}
