/*
 * Pushes one fixed int into a shared MutableIntState each time it is invoked.
 */
package app.loyalty.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the captured value into the int state when it differs.
 */
public final class LoyaltyPointsSync implements Function0 {
    public final int $dispatchHelper;
    public final MutableIntState mySubscriptionId;

    public LoyaltyPointsSync(int i, MutableIntState mutableIntState) {
        this.$dispatchHelper = i;
        this.mySubscriptionId = mutableIntState;
    }

    @Override
    public final Object invoke() {
        MutableIntState state = this.mySubscriptionId;
        // For example, with 5 saved, a state at 3 becomes 5, while a state already at 5 is not
        // written at all.
        if (state.getIntValue() != this.$dispatchHelper) {
            state.setIntValue(this.$dispatchHelper);
        }
        return Unit.INSTANCE;
    }
}
