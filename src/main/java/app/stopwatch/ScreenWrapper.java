package app.stopwatch;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {
    public final d_2 modifier;
    public final int flags;

    public ScreenWrapper(d_2 modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The changed argument is only unboxed. flags always gets its lowest bit set before
     * StopwatchScreen receives it.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        l_2 comp = (l_2) composer;
        ((Integer) changed).intValue();
        d_2 modifier = this.modifier;
        int changedFlags = M0_2.a(this.flags | 1);
        StopwatchKt.StopwatchScreen(modifier, comp, changedFlags);
        return Unit.INSTANCE;
    }
}
