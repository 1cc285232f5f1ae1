/*
 * Lets FadingImage be called again from a Composer alone by holding every other argument it needs.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxScope;

/**
 * Re-invokes FadingImage with the captured box scope (painter) and alpha (verticalBias). The second invoke
 * argument is ignored.
 */
public final class StateFloatLambda implements Function2 {
    public final BoxScope painter;
    public final float verticalBias;
    /**
     * Raw changed mask. At invoke time bit 0 is ORed in before updateChangedFlags, so 2 arrives as
     * 3.
     */
    public final int changed;


    public StateFloatLambda(BoxScope painter, float verticalBias, int changed) {
        this.painter = painter;
        this.verticalBias = verticalBias;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) object;
        OrderTrackingLayoutKt.FadingImage(this.painter, this.verticalBias, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
