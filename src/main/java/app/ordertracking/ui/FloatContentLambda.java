/*
 * Re-invokes OrderTrackingProgressBar with the captured progress value and modifier when called
 * with a Composer.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changed;


    /**
     * Takes changed before modifier, while invoke passes progress, then modifier, then the mask.
     */
    public FloatContentLambda(float progress, int changed, Modifier modifier) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is ignored.
        Composer composer = (Composer) object;
        OrderTrackingLayoutKt.OrderTrackingProgressBar(this.progress, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
