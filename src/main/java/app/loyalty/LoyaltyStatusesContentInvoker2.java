package app.loyalty;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the statuses content composable with the captured arguments.
 */
public final class LoyaltyStatusesContentInvoker2 implements Function2 {
    public final LoyaltyStatusesUiModel statuses;
    public final Function1 onStatusSelected;
    public final int flags;

    public LoyaltyStatusesContentInvoker2(
            LoyaltyStatusesUiModel statuses,
            Function1 onStatusSelected,
            int flags) {
        this.statuses = statuses;
        this.onStatusSelected = onStatusSelected;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The lowest bit is always forced on, and the other captured bits are kept. The second
        // invoke argument is ignored.
        int changed = (this.flags | 1);
        // statuses and onStatusSelected are replayed exactly as captured. The first invoke
        // argument must be an Composer.
        LoyaltyStatusesScreenKt.LoyaltyStatusesContent(
                this.statuses,
                this.onStatusSelected,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
