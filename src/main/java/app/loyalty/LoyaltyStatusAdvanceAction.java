/*
 * Advances a pager index held in a Compose int state to the next category on each invoke, wrapping
 * from the last index back to zero.
 */
package app.loyalty;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyStatusAdvanceAction implements Function0 {
    public final MutableIntState pagerState;
    public final LoyaltyStatusesUiModel statuses;

    public LoyaltyStatusAdvanceAction(
            MutableIntState pagerState, LoyaltyStatusesUiModel statuses) {
        this.pagerState = pagerState;
        this.statuses = statuses;
    }

    @Override
    public Object invoke() {
        MutableIntState state = this.pagerState;
        // With three categories, index 2 gives (2 + 1) % 3 = 0. An empty category list makes the
        // modulo divide by zero and throw ArithmeticException.
        int size =
                (state.getIntValue() + 1) % this.statuses.getCategoryList().size();
        state.setIntValue(size);
        return Unit.INSTANCE;
    }
}
