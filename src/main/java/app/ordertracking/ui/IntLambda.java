/*
 * Re-invokes TrackingIcon when called with a Composer; TrackingIcon needs no captured values
 * besides the changed mask.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
    public final int changed;


    public IntLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // With a captured changed of 0, updateChangedFlags receives 1.
        OrderTrackingLayoutKt.TrackingIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
