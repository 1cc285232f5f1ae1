package app.ui.composables;

import R.M0_2;

import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays TextFieldContent.Text with the captured text, modifier and duration. durationMillis is
 * passed through as given.
 */
public final class TextRecomposeLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.d_2 modifier;
    public final long durationMillis;
    public final int changedFlags;

    public TextRecomposeLambda(String text, androidx.compose.ui.d_2 modifier, long durationMillis, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l_2 composer = (l_2)composerArg;
        ((Integer)changedArg).intValue();
        // Only the lowest bit is added. The incoming changed argument does not affect the result.
        int changed = M0_2.a(this.changedFlags | 1);
        TextFieldContent.Text(this.text, modifier, this.durationMillis, composer, changed);
        return Unit.INSTANCE;
    }
}
