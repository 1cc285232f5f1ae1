package app.select;

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel;

import R.M0_2;
import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Takes a composer and an Integer and re-calls selectOption with the captured option, onSelect and
 * modifier.
 */
public final class SelectOptionInvoker implements Function2 {

    public final SelectOrderWaitingOptionUiModel.WaitingOption option;
    public final Function0 onSelect;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public SelectOptionInvoker(SelectOrderWaitingOptionUiModel.WaitingOption option, Function0 onSelect,
            androidx.compose.ui.d_2 modifier, int flags) {
        this.option = option;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Throws ClassCastException unless composerObject is an l_2.
        l_2 composer = (l_2) composerObject;
        ((Integer) changed).getClass();
        // The cast above rejects a null or non-Integer changed, whose value is unused. Bit 0 is
        // always set, e.g. flags 2 passes 3.
        int flags2 = M0_2.a(this.flags | 1);
        SelectOptionKt.selectOption(this.option, this.onSelect, this.modifier, composer, flags2);
        return Unit.INSTANCE;
    }
}
