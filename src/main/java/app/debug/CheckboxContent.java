/*
 * Wraps a call to DebugMenuScreen.OrderTrackingStubsToggle as a Compose Function2. Each invoke
 * takes the Composer it is handed, ignores the Integer apart from a type and null check, and
 * re-applies the stored modifier, checked-change callback and checked value.
 */
package app.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxContent implements Function2 {
    public final boolean checked;
    public final Modifier modifier;
    public final Function1 onCheckedChange;
    /**
     * These are the flags captured when the wrapper was built, and they are the only flags that
     * reach the toggle.
     */
    public final int changedFlags;

    public CheckboxContent(int changedFlags, Modifier modifier, Function1 onCheckedChange, boolean checked) {
        this.checked = checked;
        this.modifier = modifier;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing 1 into the flags sets the force bit before updateChangedFlags adjusts them. The
        // flags and composer lead the argument list, and the callback and checked value follow it.
        DebugMenuScreen.OrderTrackingStubsToggle(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.modifier, this.onCheckedChange, this.checked);
        return Unit.INSTANCE;
    }
}
