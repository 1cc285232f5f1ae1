/*
 * Holds the arguments of one TopBar call and replays them when invoked with a composer, so the
 * call can run again with the same click callback, modifier and flags.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ButtonComposable(int flags, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        // Only the flags captured at construction feed updateChangedFlags, with bit 1 ORed in; the
        // rawChanged argument passed to invoke is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        BannerViewKt.TopBar(onClick, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
