/*
 * Re-invokes OrderTrackingContentKt.renderOrderTracking with a captured content model, click
 * handler and modifier when called with a Composer, and returns Unit.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {
    public final OrderTrackingContentUiModel model;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;


    public ClickLambda(OrderTrackingContentUiModel model, Function0 onClick, Modifier modifier, int changed) {
        this.model = model;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The trailing 0 is the defaults mask, so no parameter falls back to its default. The
        // changed mask gets bit 0 set first, turning 2 into 3.
        OrderTrackingContentKt.renderOrderTracking(this.model, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
