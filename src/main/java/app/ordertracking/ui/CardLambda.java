/*
 * Re-invokes HomeUiState.ActionItem with the captured action, click handler, modifier, shape,
 * enabled flag and index when called with a Composer. The fields are passed in the same order the
 * constructor takes them, followed by the Composer and the adjusted changed mask.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda implements Function2 {
    public final OrderTrackingUiState.Action action;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape icon;
    public final boolean enabled;
    public final int index;
    /**
     * Bit 0 is set on this mask at invoke time, so a captured 8 is passed to updateChangedFlags as
     * 9.
     */
    public final int changed;


    public CardLambda(OrderTrackingUiState.Action action, Function0 onClick, Modifier modifier, Shape icon, boolean enabled, int index, int changed) {
        this.action = action;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // ActionItem gets only a changed mask here and no trailing defaults mask.
        HomeUiState.ActionItem(this.action, this.onClick, this.modifier, this.icon, this.enabled, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
