/*
 * Kotlin callback that launches ResetStopwatchAction in the given coroutine scope with the shared
 * Animatable and two MutableState holders.
 */
package app.stopwatch;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.BuildersKt;

public final class ResetStopwatchLauncher implements Function0 {
    public final CoroutineScope scope;
    public final Animatable sessionStore;
    public final MutableState userState;
    public final MutableState errorState;

    public ResetStopwatchLauncher(CoroutineScope scope, Animatable sessionStore, MutableState userState, MutableState errorState) {
        this.scope = scope;
        this.sessionStore = sessionStore;
        this.userState = userState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // The coroutine is a child of the stored scope and takes its context. invoke returns right
        // away, so a reset may still be running when another launcher starts.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> ResetStopwatchActionKt.ResetStopwatchAction(launched, sessionStore, userState, errorState, continuation));
        return Unit.INSTANCE;
    }
}
