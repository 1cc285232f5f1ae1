package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ThreeSlotLayout (the layout with its slots filled inline) with only the captured
 * modifier. No content slot is passed to it.
 */
public final class ModifierOnlyLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    public ModifierOnlyLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The flags are computed once before the call, and changed | 1 turns 8 into 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OrderTrackingLayoutKt.ThreeSlotLayout(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
