/*
 * Keeps every input of one ComponentContent call so that the call can be repeated later with a new
 * Composer. invoke receives that Composer and an Integer it does not use.
 */
package widget;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/** Re-runs {@link ComponentContentKt#ComponentContent} with the captured arguments. */
public final class ComponentContentUpdate implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ComponentContentUpdate(String title, Modifier modifier, String text, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, so a null or non-Integer value there throws. The
        // captured changed flags get bit 0 set and pass through updateChangedFlags, while defaults
        // is forwarded as is.
        ComponentContentKt.ComponentContent(this.title, this.modifier, this.text, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
