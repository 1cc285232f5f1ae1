/*
 * Function taking a Composer and an Integer that runs LoyaltyCallbackModifier again with the
 * stored modifier and callback. The Integer is only checked for null, and the flags come from the
 * stored changed value with bit 0 set.
 */
package ui.loyalty.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallbackModifier implements Function2 {
    public final int changed;
    public final Function0 callback;
    public final Modifier modifier;

    public ComposableCallbackModifier(int changed, Modifier modifier, Function0 callback) {
        this.changed = changed;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        ((Integer) obj1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments go flags first, then composer, modifier and callback, unlike the
        // constructor's order.
        LoyaltyComposables.LoyaltyCallbackModifier(flags, composer, this.modifier, this.callback);
        return Unit.INSTANCE;
    }
}
