/*
 * When invoked with no arguments, passes the call request held by a confirm-call dialog state to
 * the captured onCall callback and returns Unit.
 */
package app.ordertracking.ui;

import app.model.CallConfirmationRequest;

import fr.quarevan.app.ui.module.ordertracking.state.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvokerLambda implements Function0 {
    public final Function1 onCall;
    public final DialogState dialogState;


    public ActionInvokerLambda(Function1 onCall, DialogState dialogState) {
        this.onCall = onCall;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // The dialog state must be a DialogState.ConfirmCall; any other state throws
        // ClassCastException, and onCall is never called.
        CallConfirmationRequest request = ((DialogState.ConfirmCall) this.dialogState).getRequest();
        this.onCall.invoke(request);
        return Unit.INSTANCE;
    }
}
