/*
 * Re-invokes LoadingContent with the captured modifier when called with a Composer; the second
 * invoke argument is ignored.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;


    public ModifierContentLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 of the changed mask is set before updateChangedFlags, so a captured 4 arrives as
        // 5.
        OrderTrackingLayoutKt.LoadingContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
