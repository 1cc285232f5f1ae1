/*
 * Re-invokes OrderTrackingDialog with the captured dialog state, three no-argument callbacks and
 * one single-argument callback when called with a Composer. The callbacks keep their constructor
 * order, so the single-argument one is passed fourth, between the second and third no-argument
 * callbacks.
 */
package app.ordertracking.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import fr.quarevan.app.ui.module.ordertracking.state.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final DialogState dialogState;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function1 requestCallback;
    public final Function0 thirdCallback;
    public final int changed;


    public ScaffoldLambda(DialogState dialogState, Function0 firstCallback, Function0 secondCallback, Function1 requestCallback, Function0 thirdCallback, int changed) {
        this.dialogState = dialogState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.requestCallback = requestCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // No defaults mask is passed. The changed mask gains bit 0 before updateChangedFlags, so 8
        // becomes 9.
        OrderTrackingDialogKt.OrderTrackingDialog(this.dialogState, this.firstCallback, this.secondCallback, this.requestCallback, this.thirdCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
