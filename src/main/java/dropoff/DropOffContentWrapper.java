/*
 * Captures the arguments of one DropOffContent.Content call so the call can be made again later
 * with a Composer supplied at that time. invoke casts its first argument to Composer and requires
 * the second to be a non-null Integer, whose value it ignores. It then sets bit 0 of the stored
 * flags, re-runs Content with the captured arguments and returns Unit.
 */
package dropoff;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropOffContentWrapper implements Function2 {
    public final DropOffInfoState viewModel;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * Flags value fixed at construction; invoke never changes it, so every call starts from the
     * same number.
     */
    public final int changed;

    public DropOffContentWrapper(DropOffInfoState dropOffInfoState, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.viewModel = dropOffInfoState;
        this.onBack = function0;
        this.onClose = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit whatever the stored value, so 6 becomes 7 and 7 stays
        // 7, before Compose's updateChangedFlags adjusts the result.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DropOffContent.Content(this.viewModel, this.onBack, this.onClose, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
