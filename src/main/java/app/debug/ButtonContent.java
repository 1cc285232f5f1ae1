/*
 * Captures the arguments of DebugMenuScreen.GreenSkinToggle so that calling it as a Compose
 * Function2 with a Composer and an Integer repeats the call. The Integer is ignored in favour of
 * the stored flags.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onClick;
    /**
     * These are the flags from the first call. Only the Integer argument's type and non-null value
     * are checked; its number is never read.
     */
    public final int changedFlags;

    public ButtonContent(int changedFlags, Modifier modifier, Function1 onClick, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the call as forced for Compose, and updateChangedFlags rewrites the
        // other bits. The flags come first and the composer second, in the order this composable
        // takes them.
        DebugMenuScreen.GreenSkinToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
