/*
 * Stores the arguments of an OrderTrackingSheet call so the sheet can be composed again from
 * nothing more than a Composer.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes OrderTrackingSheet with the captured state, entries, actions, event handler and content, in
 * the order OrderTrackingSheet takes them.
 */
public final class TrackingEventLambda implements Function2 {
    public final OrderTrackingUiState uiState;
    public final OrderTrackingUiState.Sheet.State entries;
    public final OrderTrackingActions actions;
    public final Function1 onEvent;
    public final Function2 content;
    /**
     * Changed mask of the first call. invoke sets its bit 0, which Compose reads as a forced
     * recomposition, before updateChangedFlags.
     */
    public final int changed;


    public TrackingEventLambda(OrderTrackingUiState uiState, OrderTrackingUiState.Sheet.State entries, OrderTrackingActions actions, Function1 onEvent, Function2 content, int changed) {
        this.uiState = uiState;
        this.entries = entries;
        this.actions = actions;
        this.onEvent = onEvent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is ignored, and a first argument that is not a Composer
        // throws ClassCastException before OrderTrackingSheet runs.
        Composer composer = (Composer) object;
        // No defaults mask follows the changed mask, so OrderTrackingSheet gets exactly these six
        // values plus the Composer.
        OrderTrackingSheetKt.OrderTrackingSheet(this.uiState, this.entries, this.actions, this.onEvent, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
