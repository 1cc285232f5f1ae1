/*
 * Wraps a DebugMenuScreen.DowngradeToggle call as a Compose Function2. Each invoke forwards its
 * Composer, rebuilds the flags from the stored ones and re-applies the captured modifier, callback
 * and enabled value.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onValueChange;
    /**
     * These are the flags from the original call. The Integer argument only passes a type and null
     * check.
     */
    public final int changedFlags;

    public ToolbarContent(int changedFlags, Modifier modifier, Function1 onValueChange, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The |1 sets the Compose force bit and updateChangedFlags adjusts the rest. The flags and
        // composer lead the arguments, ahead of the stored values.
        DebugMenuScreen.DowngradeToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onValueChange, this.enabled);
        return Unit.INSTANCE;
    }
}
