/*
 * Keeps the modifier, callback, visible value and flags of a
 * DebugMenuScreen.ForceFirstCallFailToggle call. Invoking it as a Compose Function2 with a
 * Composer and an Integer repeats that call with only the Composer replaced.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DividerContent implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final Function1 onClick;
    /**
     * These are the flags from construction. The Integer received by invoke is type- and
     * null-checked, then ignored.
     */
    public final int changedFlags;

    public DividerContent(int changedFlags, Modifier modifier, Function1 onClick, boolean visible) {
        this.modifier = modifier;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on and updateChangedFlags adjusts the other bits. The toggle then gets
        // the flags, the composer and the stored values, in that order.
        DebugMenuScreen.ForceFirstCallFailToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onClick, this.visible);
        return Unit.INSTANCE;
    }
}
