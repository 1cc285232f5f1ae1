/*
 * Re-invokes DebugSwitchRows.ActionPair with the captured click and long-click handlers, enabled
 * flag and modifier when called with a Composer. This lets the composable run again with the same
 * arguments.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairLambda implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed on unchanged as the defaults mask; only the changed mask is altered before use.
     */
    public final int defaults;


    public ActionPairLambda(Function0 onClick, Function0 onLongClick, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 of the changed mask is set before updateChangedFlags, so a captured 4 reaches it
        // as 5.
        DebugSwitchRows.ActionPair(this.onClick, this.onLongClick, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
