package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxScope;

/**
 * Re-invokes ProgressLabel with the captured box scope (painter), progress (verticalBias) and modifier in that
 * order. A first argument that is not a Composer makes the cast throw.
 */
public final class StateFloatModifierLambda implements Function2 {
    public final BoxScope painter;
    public final float verticalBias;
    public final Modifier modifier;
    public final int changed;


    public StateFloatModifierLambda(BoxScope painter, float verticalBias, Modifier modifier, int changed) {
        this.painter = painter;
        this.verticalBias = verticalBias;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // changed | 1 always sets the lowest bit, so 10 becomes 11.
        OrderTrackingLayoutKt.ProgressLabel(this.painter, this.verticalBias, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
