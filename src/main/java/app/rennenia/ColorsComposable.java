/*
 * Replays a SlotLayout call with four captured composable lambdas and the captured flags whenever
 * it is invoked with a composer; rawChanged is ignored.
 */
package app.rennenia;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColorsComposable implements Function2 {

    public final ComposableLambda primary;
    public final ComposableLambda secondary;
    public final ComposableLambda surface;
    public final ComposableLambda background;
    public final int flags;

    public ColorsComposable(ComposableLambda primary, ComposableLambda secondary, ComposableLambda surface, ComposableLambda background, int flags) {
        this.primary = primary;
        this.secondary = secondary;
        this.surface = surface;
        this.background = background;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Restarts the composable with the captured arguments.
        Composer composer = (Composer) rawComposer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Each lambda is cast to the function arity SlotLayout expects for its slot: surface, the
        // third, becomes a three-argument function and the others two-argument ones. A lambda that
        // does not implement that interface throws ClassCastException here. Unlike the other
        // replays, no trailing 0 is passed.
        BannerViewKt.SlotLayout((Function2) primary, (Function2) secondary, (Function3) surface, (Function2) background, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
