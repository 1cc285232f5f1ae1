package app.select;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel;

import R.M0_2;
import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Takes a composer and an Integer and re-calls selectOptions with the captured state, callbacks
 * and modifier.
 */
public final class SelectOptionsInvoker implements Function2 {

    public final SelectOrderWaitingOptionUiModel state;
    public final Function1 onOptionSelect;
    public final Function0 onDismiss;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public SelectOptionsInvoker(SelectOrderWaitingOptionUiModel state,
            Function1 onOptionSelect, Function0 onDismiss,
            androidx.compose.ui.d_2 modifier, int flags) {
        this.state = state;
        this.onOptionSelect = onOptionSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // composerObject must be an l_2, or this cast throws.
        l_2 composer = (l_2) composerObject;
        ((Integer) changed).getClass();
        // changed must be a non-null Integer; only the cast is checked, never the value. Bit 0 is
        // forced on, e.g. flags 0 becomes 1.
        int flags2 = M0_2.a(this.flags | 1);
        SelectOrderWaitingOptionUiModel state = this.state;
        Function0 onDismiss = this.onDismiss;
        androidx.compose.ui.d_2 modifier = this.modifier;
        // onOptionSelect comes before onDismiss; the order must match selectOptions.
        SelectOptionsKt.selectOptions(state, this.onOptionSelect, onDismiss, modifier,
            composer, flags2);
        return Unit.INSTANCE;
    }
}
