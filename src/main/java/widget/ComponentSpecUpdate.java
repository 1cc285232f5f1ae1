/*
 * Keeps a Modifier and change flags so that ComponentSpec can be called again with whatever
 * Composer invoke receives.
 */
package widget;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Re-runs {@link ComponentSpecKt#ComponentSpec} with the captured arguments. */
public final class ComponentSpecUpdate implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public ComponentSpecUpdate(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags are handled as in ComponentContentUpdate: bit 0 is set, then
        // updateChangedFlags is applied. The Integer argument is unused.
        ComponentSpecKt.ComponentSpec(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
