/*
 * Captures a TextFieldContent.Text call with its text, modifier and duration, and repeats it when
 * invoked with a composer. The captured flags are passed with bit 0 set and then rewritten by
 * updateChangedFlags.
 */
package app.ui.composables;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long durationMillis;
    public final int changedFlags;

    public TextRecomposeLambda(String text, Modifier modifier, long durationMillis, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // For captured flags 2 the input to updateChangedFlags is 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments keep capture order, with the composer and the flag word last.
        TextFieldContent.Text(this.text, modifier, this.durationMillis, composer, changed);
        return Unit.INSTANCE;
    }
}
