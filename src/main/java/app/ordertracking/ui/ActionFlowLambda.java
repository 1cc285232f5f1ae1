package app.ordertracking.ui;

import coroutinebuilders.CoroutineLauncher;

import coroutines.CoroutineScope;

import app.model.WarningFollowId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import material.SnackbarHostState;

/**
 * Handles a WarningFollowId by calling onDismissWarningFollowForever and then starting a coroutine
 * that uses the snackbar host state.
 */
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
        // The argument must be a WarningFollowId, or the cast throws.
        WarningFollowId warningFollowId = (WarningFollowId) object;
        // The dismiss action runs synchronously before the coroutine is launched.
        this.actions.onDismissWarningFollowForever.invoke(warningFollowId);
        OrderTrackingSheetKt.SheetSettleCoroutine block = new OrderTrackingSheetKt.SheetSettleCoroutine(this.snackbarHostState, null);
        // Mask 3 (binary 11) marks the first two parameters, passed here as null, to take their
        // default values.
        CoroutineLauncher.launch$default(this.coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
