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
        // BottomActionButton takes the flags, the Composer, the modifier and onClick in that
        // order. The lowest flag bit is always set.
        OrderTrackingSheetKt.BottomActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
