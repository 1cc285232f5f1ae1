/*
 * Function taking a Composer and an Integer that runs LoyaltyModifier again with the stored
 * modifier. The Integer is only checked for null, and the flags come from the stored changed value
 * with bit 0 set.
 */
package ui.loyalty.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableModifier implements Function2 {
    public final int changed;
    public final Modifier modifier;

    public ComposableModifier(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoyaltyComposables.LoyaltyModifier(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
