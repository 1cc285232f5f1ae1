/*
 * Re-invokes HomeUiState.ActionRow with the captured action, enabled flag, index and shape when
 * called with a Composer, and returns Unit.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolLambda implements Function2 {
    public final OrderTrackingUiState.Action action;
    public final boolean enabled;
    public final int index;
    public final Shape icon;
    /**
     * Raw changed mask of the first call. invoke ORs in bit 0 before updateChangedFlags, so 6
     * becomes 7.
     */
    public final int changed;


    public BoolLambda(OrderTrackingUiState.Action action, boolean enabled, int index, Shape icon, int changed) {
        this.action = action;
        this.enabled = enabled;
        this.index = index;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer throws ClassCastException; the second argument
        // is ignored.
        Composer composer = (Composer) object;
        HomeUiState.ActionRow(this.action, this.enabled, this.index, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
