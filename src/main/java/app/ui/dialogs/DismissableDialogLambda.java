/*
 * Lets the Compose runtime restart an interstitial content call. Invoke casts the composer,
 * rebuilds the flag word from the captured value, and passes a fixed 0 as the last argument.
 */
package app.ui.dialogs;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Repeats CoffeeInterstitialContent with the captured prompt model, dismiss callback and
 * modifier.
 */
public final class DismissableDialogLambda implements Function2 {
    public final CoffeePromptUiModel state;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;

    public DismissableDialogLambda(CoffeePromptUiModel state, Function0 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so captured flags 4 become 5 on input.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The last argument is the constant 0 on every replay, not a captured value.
        CoffeeInterstitialComposablesKt.CoffeeInterstitialContent(this.state, this.onDismiss, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
