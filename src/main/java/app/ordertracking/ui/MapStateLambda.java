/*
 * Re-invokes OrderTrackingContent with the captured sheet state, UI state, expanded flag, color,
 * offset, actions, modifier, event callback and content when called with a Composer. The fields
 * are passed in constructor order, and the call ends with the changed mask, without a defaults
 * mask.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapStateLambda implements Function2 {
    public final OrderTrackingUiState.Sheet.State entries;
    public final OrderTrackingUiState uiState;
    public final boolean expanded;
    public final long color;
    public final float offset;
    public final OrderTrackingActions actions;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final Function2 content;
    public final int changed;


    public MapStateLambda(OrderTrackingUiState.Sheet.State entries, OrderTrackingUiState uiState, boolean expanded, long color, float offset, OrderTrackingActions actions, Modifier modifier, Function1 onEvent, Function2 content, int changed) {
        this.entries = entries;
        this.uiState = uiState;
        this.expanded = expanded;
        this.color = color;
        this.offset = offset;
        this.actions = actions;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is never read.
        Composer composer = (Composer) object;
        // Only the changed mask is adjusted: bit 0 is set before updateChangedFlags, so 16 becomes
        // 17, and every other captured value is passed exactly as stored.
        OrderTrackingSheetKt.OrderTrackingContent(this.entries, this.uiState, this.expanded, this.color, this.offset, this.actions, this.modifier, this.onEvent, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
