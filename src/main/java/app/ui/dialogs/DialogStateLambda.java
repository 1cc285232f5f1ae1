/*
 * Replays a CoffeeInterstitialBody call with a captured prompt model and modifier each time the
 * runtime invokes it with a composer.
 */
package app.ui.dialogs;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats CoffeeInterstitialBody with the captured model and modifier. The flag word goes last in
 * that call, after the composer.
 */
public final class DialogStateLambda implements Function2 {
    public final CoffeePromptUiModel state;
    public final Modifier modifier;
    public final int changedFlags;

    public DialogStateLambda(CoffeePromptUiModel state, Modifier modifier, int changedFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags are ORed with 1 before updateChangedFlags, so captured flags 2 go in as 3. The
        // trailing 0 is passed on every replay, whatever was captured.
        CoffeeInterstitialComposablesKt.CoffeeInterstitialBody(this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
