package app.ordertracking.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionModifierLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;


    /**
     * The constructor takes changed first and onClick last, which is the reverse of the field
     * order.
     */
    public ActionModifierLambda(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The bottom action button takes the modifier, onClick, the Composer, the flags and its
        // defaults (none) in that order. The lowest flag bit is always set.
        OrderTrackingSheetKt.OrderTrackingSheetBottomActionButton(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
