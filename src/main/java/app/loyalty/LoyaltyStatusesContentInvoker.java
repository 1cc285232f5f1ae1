/*
 * Captures a statuses model, a selection callback and flags, and when invoked with a Composer
 * calls LoyaltyStatusesScreenKt.loyaltySheet again with them.
 */
package app.loyalty;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyStatusesContentInvoker implements Function2 {
    public final LoyaltyStatusesUiModel statusesState;
    public final Function1 onStatusSelected;
    public final int flags;

    public LoyaltyStatusesContentInvoker(
            LoyaltyStatusesUiModel statusesState,
            Function1 onStatusSelected,
            int flags) {
        this.statusesState = statusesState;
        this.onStatusSelected = onStatusSelected;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bit 0 is set before updateChangedFlags, so flags 0 becomes 1. The second invoke argument
        // is unused, and a first argument that is not a Composer fails the cast.
        int changed = (this.flags | 1);
        LoyaltyStatusesScreenKt.loyaltySheet(
                this.statusesState,
                this.onStatusSelected,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
