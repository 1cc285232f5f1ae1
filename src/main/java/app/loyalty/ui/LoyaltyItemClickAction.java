/*
 * Binds one promo badge model to a one-argument callback so that a click can be wired as a
 * no-argument action.
 */
package app.loyalty.ui;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action for one loyalty service item.
 */
public final class LoyaltyItemClickAction implements Function0 {
    public final Function1 $dispatchHelper;
    public final LoyaltyHomeModel.PromoBadgeUiModel internalSubscriptionMap;

    public LoyaltyItemClickAction(LoyaltyHomeModel.PromoBadgeUiModel promoBadgeUiModel, Function1 function1) {
        this.$dispatchHelper = function1;
        this.internalSubscriptionMap = promoBadgeUiModel;
    }

    @Override
    public final Object invoke() {
        // The whole badge model is handed over, unlike LoyaltySelectAction, which passes only its
        // type.
        this.$dispatchHelper.invoke(this.internalSubscriptionMap);
        return Unit.INSTANCE;
    }
}
