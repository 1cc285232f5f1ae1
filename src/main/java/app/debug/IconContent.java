/*
 * Captures a modifier, a no-argument click callback and flags so that
 * DebugMenuScreen.MapSandboxButton can be called again as a Compose Function2. The Composer
 * argument is forwarded, and the Integer argument is ignored apart from a type check.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * These are the flags taken at construction, and they are used on every re-invoke.
     */
    public final int changedFlags;

    public IconContent(int changedFlags, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing in 1 sets the force bit before updateChangedFlags. The button takes flags,
        // composer, modifier and callback, in that order.
        DebugMenuScreen.MapSandboxButton(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
