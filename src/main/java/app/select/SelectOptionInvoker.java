/*
 * Stores the arguments of one SelectOptionKt.selectOption call: a waiting option, its onSelect
 * action and a modifier. The call is repeated whenever invoke receives a Composer. The Integer
 * argument is only type-checked, and the stored flags has bit 0 set and passes through
 * RecomposeScopeImplKt.updateChangedFlags before forwarding.
 */
package app.select;

import androidx.compose.ui.Modifier;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectOptionInvoker implements Function2 {

    public final SelectOrderWaitingOptionUiModel.WaitingOption option;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final int flags;

    public SelectOptionInvoker(SelectOrderWaitingOptionUiModel.WaitingOption option, Function0 onSelect,
            Modifier modifier, int flags) {
        this.option = option;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Throws ClassCastException unless composerObject is an Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // There is no second flags word here, so only the updated flags follows the Composer.
        SelectOptionKt.selectOption(this.option, this.onSelect, this.modifier, composer, flags2);
        return Unit.INSTANCE;
    }
}
