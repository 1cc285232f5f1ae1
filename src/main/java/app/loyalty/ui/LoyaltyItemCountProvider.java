/*
 * Supplies the number of service entries in a loyalty home model as a boxed Integer.
 */
package app.loyalty.ui;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.jvm.functions.Function0;

/**
 * Count provider for the service sections.
 */
public final class LoyaltyItemCountProvider implements Function0 {
    public final LoyaltyHomeModel $dispatchHelper;

    public LoyaltyItemCountProvider(LoyaltyHomeModel AndroidcashNetworkBinding) {
        this.$dispatchHelper = AndroidcashNetworkBinding;
    }

    @Override
    public final Object invoke() {
        // The list is read on each call, so the count follows the model's current services; an
        // empty list gives 0.
        return Integer.valueOf(this.$dispatchHelper.getServices().size());
    }
}
