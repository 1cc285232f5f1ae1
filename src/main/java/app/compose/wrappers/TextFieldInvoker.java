/*
 * Calls ThemeTextKt.ThemeText with a modifier and a label captured at construction. It passes the
 * composer it receives and the stored flags with bit 0 set.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final int extraFlags;
    public final int flags;
    public final Modifier modifier;

    /**
     * Arguments come in a different order from the call below: flags and extraFlags first, then
     * modifier and label, which ThemeText takes as modifier then label.
     */
    public TextFieldInvoker(int i, int i2, Modifier modifier, String str) {
        this.label = str;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.label;
        // ThemeText has no defaulted parameters, so extraFlags is not passed on.
        ThemeTextKt.ThemeText(this.modifier, str, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
