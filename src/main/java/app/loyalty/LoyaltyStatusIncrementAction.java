/*
 * Moves a pager index held in a Compose int state back by one category on each invoke, wrapping
 * from zero to the last index.
 */
package app.loyalty;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyStatusIncrementAction implements Function0 {
    public final MutableIntState pagerState;
    public final LoyaltyStatusesUiModel statuses;

    public LoyaltyStatusIncrementAction(
            MutableIntState pagerState, LoyaltyStatusesUiModel statuses) {
        this.pagerState = pagerState;
        this.statuses = statuses;
    }

    @Override
    public Object invoke() {
        MutableIntState state = this.pagerState;
        // At index 0 the list size stands in, so size minus one is the last index; with three
        // categories, 0 becomes 2 and 2 becomes 1.
        int size =
                state.getIntValue() == 0
                        ? this.statuses.getCategoryList().size()
                        : state.getIntValue();
        state.setIntValue(size - 1);
        return Unit.INSTANCE;
    }
}
