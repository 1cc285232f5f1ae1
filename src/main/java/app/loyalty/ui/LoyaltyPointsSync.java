package app.loyalty.ui;

import R.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the captured value into the int state when it differs.
 */
public final class LoyaltyPointsSync implements Function0 {
    public final int $dispatchHelper;
    public final o0_2 mySubscriptionId;

    /**
     * The int is captured once here. A later change to its source is not seen by this action.
     */
    public LoyaltyPointsSync(int i, o0_2 mutableIntState) {
        this.$dispatchHelper = i;
        this.mySubscriptionId = mutableIntState;
    }

    @Override
    public final Object invoke() {
        o0_2 state = this.mySubscriptionId;
        if (state.n() != this.$dispatchHelper) {
            state.i(this.$dispatchHelper);
        }
        return Unit.INSTANCE;
    }
}
