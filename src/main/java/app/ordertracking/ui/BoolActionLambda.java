/*
 * Re-invokes HomeUiState.ActionButton with a captured action, enabled and selected flags, a shape,
 * an index and a click handler when called with a Composer. The fields go in constructor order,
 * followed by the Composer and the adjusted changed mask; no defaults mask is passed.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoolActionLambda implements Function2 {
    public final OrderTrackingUiState.Action action;
    public final boolean enabled;
    public final boolean selected;
    public final Shape icon;
    public final int index;
    public final Function0 onClick;
    public final int changed;


    public BoolActionLambda(OrderTrackingUiState.Action action, boolean enabled, boolean selected, Shape icon, int index, Function0 onClick, int changed) {
        this.action = action;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 of the changed mask is forced on before updateChangedFlags, so a captured 0
        // reaches it as 1; Compose reads that bit as a request to recompose rather than skip.
        HomeUiState.ActionButton(this.action, this.enabled, this.selected, this.icon, this.index, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
