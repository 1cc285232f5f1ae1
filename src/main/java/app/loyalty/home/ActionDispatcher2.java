package app.loyalty.home;

import base.BaseFragment;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import fr.quarevan.app.ui.module.loyalty.home.UiEvent;
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelAction;
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback whose kind chooses the fragment and the event to send. Kind 0 sends
 * OnPromoCode to a LoyaltyHomeProFragment's view model. Any other kind sends OnErrorAcknowledged
 * to an EditAccountLabelFragment's view model. It returns Unit either way.
 */
public final class ActionDispatcher2 implements Function0 {

    public final BaseFragment fragment;
    public final int kind;

    public ActionDispatcher2(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // If the fragment is not of the type its kind expects, the cast throws ClassCastException.
        // For example, kind 1 with a LoyaltyHomeProFragment fails this way.
        switch (kind) {
            case 0: {
                LoyaltyHomeProFragment homeProFragment = (LoyaltyHomeProFragment) fragment;
                homeProFragment.getViewModel().onAction(UiEvent.OnPromoCode.INSTANCE);
                return Unit.INSTANCE;
            }

            default: {
                EditAccountLabelFragment labelFragment = (EditAccountLabelFragment) fragment;
                labelFragment.getViewModel().onAction(EditAccountLabelAction.OnErrorAcknowledged.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
