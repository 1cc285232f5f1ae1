/*
 * Re-invokes BottomBarVisibility with the captured selected flag, sheet state, selection callback
 * and modifier when called with a Composer, and returns Unit.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final boolean selected;
    public final OrderTrackingUiState.Sheet.State entries;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;


    public SelectionLambda(boolean selected, OrderTrackingUiState.Sheet.State entries, Function1 onSelect, Modifier modifier, int changed) {
        this.selected = selected;
        this.entries = entries;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The trailing 0 is the defaults mask, so the captured modifier is used instead of a
        // default. The changed mask has bit 0 set first, so 0 becomes 1.
        OrderTrackingSheetKt.BottomBarVisibility(this.selected, this.entries, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
