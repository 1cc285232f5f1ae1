/*
 * Calls EditPassengerScreenKt.EditPassengerPreview with the captured content function and the
 * composer passed to invoke, setting bit 0 of the stored flags first.
 */
package app.ui.passenger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditPassengerPreviewWrapper implements Function2<Composer, Integer, Unit> {
    public final Function1 content;
    public final int changedFlags;

    /**
     * Flags come first here but last in the preview call; the Integer given to invoke is unboxed
     * and otherwise ignored.
     */
    public EditPassengerPreviewWrapper(int i, Function1 function1) {
        this.content = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        EditPassengerScreenKt.EditPassengerPreview(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
