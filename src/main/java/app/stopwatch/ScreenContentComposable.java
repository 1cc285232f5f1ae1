package app.stopwatch;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final d_2 modifier;
    public final Function0 content;
    public final int flags;

    public ScreenContentComposable(int flags, d_2 modifier, Function0 function0) {
        this.modifier = modifier;
        this.content = function0;
        this.flags = flags;
    }

    /**
     * The changed argument is unboxed but unused, so a null or non-Integer value still throws. The
     * lowest bit of flags is always set before it is passed on.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 comp = (l_2) composer;
        ((Integer) changed).intValue();
        d_2 modifier = this.modifier;
        Function0 content = this.content;
        StopwatchKt.ActionSurface(M0_2.a(this.flags | 1), comp, modifier, content);
        return Unit.INSTANCE;
    }
}
