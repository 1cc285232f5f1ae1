/*
 * Takes a WarningFollowId as its only argument and hands it to the actions' dismiss-forever
 * callback. It then launches a SheetSettleCoroutine, built on the captured snackbar host state,
 * into the captured coroutine scope and returns Unit.
 */
package app.ordertracking.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.model.WarningFollowId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.material.SnackbarHostState;

public final class ActionFlowLambda implements Function1 {
    public final OrderTrackingActions actions;
    public final CoroutineScope coroutineScope;
    public final SnackbarHostState snackbarHostState;


    public ActionFlowLambda(OrderTrackingActions actions, CoroutineScope coroutineScope, SnackbarHostState snackbarHostState) {
        this.actions = actions;
        this.coroutineScope = coroutineScope;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument that is not a WarningFollowId throws here, before the callback runs or any
        // coroutine starts.
        WarningFollowId warningFollowId = (WarningFollowId) object;
        this.actions.getOnDismissWarningFollowForever().invoke(warningFollowId);
        // The coroutine is built only after the dismiss callback has returned, so anything it does
        // follows the dismissal.
        SheetSettleCoroutine block = new SheetSettleCoroutine(this.snackbarHostState, null);
        // The first two parameters take their default values (an empty context, a default start).
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
