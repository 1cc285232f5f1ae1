/*
 * Calls EditPassengerScreenKt.EditPassengerContent with the composer given to invoke and values
 * captured at construction: a UI model, a slot, three callbacks, a modifier and an enabled flag.
 * The only flag value passed is the stored changedFlags, with bit 0 set before updateChangedFlags
 * runs; for example, 4 becomes 5 before that update.
 */
package app.ui.passenger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditPassengerContentWrapper implements Function2<Composer, Integer, Unit> {
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final int changedFlags;
    public final EditPassengerInfoUiModel uiModel;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function2 slot;

    /**
     * function1 becomes onChange and function12 becomes onSubmit; both have the same type, so
     * swapping them still compiles and changes which callback fires.
     */
    public EditPassengerContentWrapper(EditPassengerInfoUiModel editPassengerInfoUiModel, Function2 function2, Function1 function1, Function1 function12, Function0 function0, Modifier modifier, boolean z, int i) {
        this.uiModel = editPassengerInfoUiModel;
        this.slot = function2;
        this.onChange = function1;
        this.onSubmit = function12;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EditPassengerScreenKt.EditPassengerContent(this.uiModel, this.slot, this.onChange, this.onSubmit, this.onDismiss, this.modifier, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
