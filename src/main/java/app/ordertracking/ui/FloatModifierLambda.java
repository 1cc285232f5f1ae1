/*
 * Re-invokes OptionalProgressIndicator with a captured boxed progress value, the modifier and the
 * original defaults mask when called with a Composer.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatModifierLambda implements Function2 {
    /**
     * This is a boxed Float, so it may be null. It goes to OptionalProgressIndicator without
     * unboxing, so no null check happens here.
     */
    public final Float progress;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;


    public FloatModifierLambda(Float progress, Modifier modifier, int changed, int defaults) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        OrderTrackingLayoutKt.OptionalProgressIndicator(this.progress, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
