/*
 * Calls OrderTrackingSheetTopActionButton again with a captured modifier and click handler when
 * given a Composer. It passes the captured changed mask with its lowest bit set, run through
 * updateChangedFlags, and a defaults mask of 0, so no parameter falls back to its default.
 */
package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionModifierLambdaV implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;


    public ActionModifierLambdaV(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second invoke argument is never read.
        Composer composer = (Composer) object;
        // The top action button takes the modifier and onClick before the Composer and the flags.
        // changed 2 becomes 3 before updateChangedFlags.
        OrderTrackingSheetKt.OrderTrackingSheetTopActionButton(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
