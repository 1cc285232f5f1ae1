/*
 * Makes a SelectOptionsKt.selectOptions call with the captured ui model, option-select callback,
 * dismiss callback and modifier each time invoke runs with a Composer and an Integer. The Integer
 * is cast but not read: null throws NullPointerException, and a non-Integer throws
 * ClassCastException.
 */
package app.select;

import androidx.compose.ui.Modifier;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectOptionsInvoker implements Function2 {

    public final SelectOrderWaitingOptionUiModel state;
    public final Function1 onOptionSelect;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;

    public SelectOptionsInvoker(SelectOrderWaitingOptionUiModel state,
            Function1 onOptionSelect, Function0 onDismiss,
            Modifier modifier, int flags) {
        this.state = state;
        this.onOptionSelect = onOptionSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // composerObject must be an Composer, or this cast throws.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before the update, so e.g. a stored 0 reaches updateChangedFlags as
        // 1.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SelectOrderWaitingOptionUiModel state = this.state;
        Function0 onDismiss = this.onDismiss;
        Modifier modifier = this.modifier;
        // onOptionSelect is read straight from the field, while the other captured values go
        // through locals first; the argument order is the same either way.
        SelectOptionsKt.selectOptions(state, this.onOptionSelect, onDismiss, modifier,
            composer, flags2);
        return Unit.INSTANCE;
    }
}
