/*
 * A no-argument Kotlin callback that sends an acknowledge action to the view model of the loyalty
 * alert dialog it was built with, then returns Unit as Function0 requires.
 */
package loyalty2;

import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertAction;
import fr.quarevan.app.ui.module.loyalty.alert.LoyaltyAlertDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyAlertAcknowledgeAction implements Function0 {
    public final LoyaltyAlertDialogFragment fragment;

    public LoyaltyAlertAcknowledgeAction(LoyaltyAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LoyaltyAlertDialogFragment loyaltyAlertDialogFragment = this.fragment;
        // The view model is looked up each time the callback runs, so the fragment must still be
        // able to provide it at that point.
        loyaltyAlertDialogFragment.getViewModel().onAction(LoyaltyAlertAction.OnAcknowledge.INSTANCE);
        return Unit.INSTANCE;
    }
}
