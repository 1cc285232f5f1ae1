/*
 * Compose callback that calls StopwatchScreen again with its captured Modifier and stored flags.
 */
package app.stopwatch;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public ScreenWrapper(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier modifier = this.modifier;
        // OR-ing with 1 sets bit 0 before updateChangedFlags runs, so stored flags of 2 become 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StopwatchKtKt.StopwatchScreen(modifier, comp, changedFlags);
        return Unit.INSTANCE;
    }
}
