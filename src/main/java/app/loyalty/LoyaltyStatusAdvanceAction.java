package app.loyalty;

import R.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoyaltyStatusAdvanceAction implements Function0 {
    public final o0_2 pagerState;
    public final LoyaltyStatusesUiModel statuses;

    public LoyaltyStatusAdvanceAction(
            o0_2 pagerState, LoyaltyStatusesUiModel statuses) {
        this.pagerState = pagerState;
        this.statuses = statuses;
    }

    @Override
    public Object invoke() {
        o0_2 state = this.pagerState;
        // Steps forward one page and wraps. With four categories, page 3 goes to 0. An empty
        // categoryList makes the modulo throw.
        int size =
                (state.n() + 1) % this.statuses.categoryList.size();
        state.i(size);
        return Unit.INSTANCE;
    }
}
