/*
 * Compose callback that calls ActionSurface again with the Modifier and the Function0 it captured.
 */
package app.stopwatch;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 content;
    public final int flags;

    public ScreenContentComposable(int flags, Modifier modifier, Function0 function0) {
        this.modifier = modifier;
        this.content = function0;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        Modifier modifier = this.modifier;
        Function0 content = this.content;
        // Bit 0 is set before updateChangedFlags runs, so stored flags of 0 go in as 1 and flags
        // of 4 go in as 5.
        StopwatchKtKt.ActionSurface(modifier, content, comp, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
