package app.stopwatch;

import Ek.c_2;

import R.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import w.b_2;

import zk.f_2;

public final class ResetStopwatchLauncher implements Function0 {
    public final c_2 scope;
    public final b_2 sessionStore;
    public final q0_2 userState;
    public final q0_2 errorState;

    public ResetStopwatchLauncher(c_2 scope, b_2 sessionStore, q0_2 userState, q0_2 errorState) {
        this.scope = scope;
        this.sessionStore = sessionStore;
        this.userState = userState;
        this.errorState = errorState;
    }

    /**
     * Each call creates a new ResetStopwatchAction and passes it to f_2.b with scope. Nothing here
     * cancels one started by an earlier call.
     */
    @Override
    public final Object invoke() {
        ResetStopwatchAction resetStopwatchAction = new ResetStopwatchAction(sessionStore, userState, errorState, null);
        f_2.b(scope, null, null, resetStopwatchAction, 3);
        return Unit.INSTANCE;
    }
}
