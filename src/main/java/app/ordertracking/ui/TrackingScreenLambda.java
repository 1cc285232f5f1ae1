/*
 * Re-invokes OrderTrackingBottomSheetScreen with the captured UI state, actions and content when
 * called with a Composer. It forwards both the adjusted changed mask and the stored defaults mask.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingScreenLambda implements Function2 {
    public final OrderTrackingUiState uiState;
    public final OrderTrackingActions actions;
    public final Function2 content;
    public final int changed;
    /**
     * Forwarded unchanged, so any parameter marked as defaulted in the first call is defaulted
     * again; only the changed mask gets bit 0 set.
     */
    public final int defaults;


    public TrackingScreenLambda(OrderTrackingUiState uiState, OrderTrackingActions actions, Function2 content, int changed, int defaults) {
        this.uiState = uiState;
        this.actions = actions;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        OrderTrackingSheetKt.OrderTrackingBottomSheetScreen(this.uiState, this.actions, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
