package app.loyalty.home;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseFragment;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback that triggers a back press for one of two fragment types, chosen by kind.
 * It returns Unit.
 */
public final class BackPressAction implements Function0 {

    public final BaseFragment fragment;
    public final int kind;

    public BackPressAction(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                LoyaltyHomeProFragment editAccountLabelFragment = (LoyaltyHomeProFragment) fragment;
                // Kind 0 calls the activity's onBackPressed directly.
                editAccountLabelFragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;

            default:
                EditAccountLabelFragment editAccountLabelFragment1 = (EditAccountLabelFragment) fragment;
                OnBackPressedDispatcher onBackPressedDispatcher =
                    editAccountLabelFragment1.requireActivity().getOnBackPressedDispatcher();
                // Every nonzero kind goes through the OnBackPressedDispatcher, which gives any
                // registered enabled callbacks the event before falling back to the activity's
                // default back behaviour.
                onBackPressedDispatcher.onBackPressed();
                return Unit.INSTANCE;
        }
    }

}
