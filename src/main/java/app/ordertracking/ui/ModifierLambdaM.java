/*
 * Re-invokes LoadingAnimation with the captured modifier when called with a Composer, and returns
 * Unit.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambdaM implements Function2 {
    public final Modifier modifier;
    public final int changed;


    public ModifierLambdaM(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // LoadingAnimation gets only the modifier, the Composer and the changed mask. The mask has
        // bit 0 set first, so 2 becomes 3.
        OrderTrackingLayoutKt.LoadingAnimation(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
