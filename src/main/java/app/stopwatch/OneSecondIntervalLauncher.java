package app.stopwatch;

import Ek.c_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Animatable;

import zk.f_2;

public final class OneSecondIntervalLauncher implements Function0 {
    public final c_2 scope;
    public final Animatable sessionStore;
    public final MutableState userState;
    public final MutableState errorState;

    public OneSecondIntervalLauncher(c_2 scope, Animatable sessionStore, MutableState userState, MutableState errorState) {
        this.scope = scope;
        this.sessionStore = sessionStore;
        this.userState = userState;
        this.errorState = errorState;
    }

    /**
     * Each call creates a new IntervalOneSecondAnimation and passes it to f_2.b with scope.
     * Nothing here cancels one started by an earlier call.
     */
    @Override
    public final Object invoke() {
        IntervalOneSecondAnimation intervalOneSecondAnimation = new IntervalOneSecondAnimation(sessionStore, userState, errorState, null);
        f_2.b(scope, null, null, intervalOneSecondAnimation, 3);
        return Unit.INSTANCE;
    }
}
