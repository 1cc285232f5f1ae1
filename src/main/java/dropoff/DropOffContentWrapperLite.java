/*
 * Works like DropOffContentWrapper but re-runs DropOffContent.ContentLite, which takes only the
 * back callback and the state. invoke casts the first argument to Composer and unboxes the second
 * Integer only so that a null or non-Integer argument throws. It passes the stored flags on with
 * bit 0 set.
 */
package dropoff;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropOffContentWrapperLite implements Function2 {
    public final Function0 onBack;
    public final DropOffInfoState viewModel;
    public final int changed;

    public DropOffContentWrapperLite(Function0 function0, DropOffInfoState dropOffInfoState, int i) {
        this.onBack = function0;
        this.viewModel = dropOffInfoState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored 0 becomes 1 and a stored 4 becomes 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DropOffContent.ContentLite(this.onBack, this.viewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
