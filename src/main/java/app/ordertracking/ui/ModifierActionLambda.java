/*
 * Re-invokes HomeUiState.HeaderSection with the captured header and modifier when called with a
 * Composer, and returns Unit.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierActionLambda implements Function2 {
    public final OrderTrackingUiState.Header header;
    public final Modifier modifier;
    public final int changed;


    public ModifierActionLambda(OrderTrackingUiState.Header header, Modifier modifier, int changed) {
        this.header = header;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The changed mask is ORed with 1 before updateChangedFlags, so a captured 0 arrives as 1
        // and the restart counts as forced; no defaults mask follows.
        HomeUiState.HeaderSection(this.header, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
