/*
 * Replays an AnimatedProgressBar call with the captured duration, click callback, modifier and
 * flags each time it is invoked with a composer.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DurationComposable implements Function2 {

    public final Duration duration;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public DurationComposable(Duration duration, Function0 onClick, Modifier modifier, int flags) {
        this.duration = duration;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        // The flags come from construction time, ORed with 1; the rawChanged argument passed to
        // invoke is not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments keep their constructor order, with the composer and flags inserted after the
        // modifier and 0 as the last argument.
        BannerViewKt.AnimatedProgressBar(duration, onClick, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
