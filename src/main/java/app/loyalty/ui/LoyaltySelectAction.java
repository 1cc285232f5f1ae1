/*
 * Turns a badge model and a one-argument callback into a no-argument action that reports the
 * badge's service type.
 */
package app.loyalty.ui;

import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Select action for one loyalty service item.
 */
public final class LoyaltySelectAction implements Function0 {
    public final Function1 $dispatchHelper;
    public final LoyaltyHomeModel.PromoBadgeUiModel mySubscriptionId;

    public LoyaltySelectAction(LoyaltyHomeModel.PromoBadgeUiModel promoBadgeUiModel, Function1 function1) {
        this.$dispatchHelper = function1;
        this.mySubscriptionId = promoBadgeUiModel;
    }

    @Override
    public final Object invoke() {
        // The type is read when the action fires, not at construction, so the callback gets
        // whatever getType returns at that moment.
        fr.quarevan.app.ui.module.loyalty.home.LevelUiModel.ServiceType targetState = this.mySubscriptionId.getType();
        this.$dispatchHelper.invoke(targetState);
        return Unit.INSTANCE;
    }
}
