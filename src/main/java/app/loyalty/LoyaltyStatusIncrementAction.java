package app.loyalty;

import R.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyStatusIncrementAction implements Function0 {
    public final o0_2 pagerState;
    public final LoyaltyStatusesUiModel statuses;

    public LoyaltyStatusIncrementAction(
            o0_2 pagerState, LoyaltyStatusesUiModel statuses) {
        this.pagerState = pagerState;
        this.statuses = statuses;
    }

    @Override
    public Object invoke() {
        o0_2 state = this.pagerState;
        // Steps back one page and wraps from the first page to the last. With four categories,
        // page 0 goes to 3 and page 2 goes to 1.
        int size =
                state.n() == 0
                        ? this.statuses.categoryList.size()
                        : state.n();
        state.i(size - 1);
        return Unit.INSTANCE;
    }
}
