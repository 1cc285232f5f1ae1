/*
 * Re-invokes TwoSlotLayout with two captured composable slot lambdas and a modifier when called
 * with a Composer.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairSlotLambda implements Function2 {
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final Modifier modifier;
    public final int changed;

    public PairSlotLambda(ComposableLambda first, ComposableLambda second, Modifier modifier, int changed) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // first must also be a Function4 and second a Function3, or the casts throw before
        // TwoSlotLayout runs. The slots are passed in that order, ahead of the modifier.
        OrderTrackingLayoutKt.TwoSlotLayout((kotlin.jvm.functions.Function4) this.first, (kotlin.jvm.functions.Function3) this.second, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
