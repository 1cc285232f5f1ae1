/*
 * Captures the text, modifier, onClick, icon, enabled and selected values of a ButtonWithIcon
 * call, plus two flag words, and replays that call with whatever Composer it is handed.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvokerWithIcon implements Function2 {
    public final boolean enabled;
    /**
     * Only flagsA is adjusted and passed as the changed mask; flagsB goes to ButtonWithIcon
     * untouched as its last argument.
     */
    public final int flagsA;
    public final int flagsB;
    public final Function0 onClick;
    public final Function3 icon;
    public final Modifier modifier;
    public final boolean selected;
    public final String text;

    public ComposableInvokerWithIcon(
        final String text,
        final Modifier modifier,
        final Function0 onClick,
        final Function3 icon,
        final boolean enabled,
        final boolean selected,
        final int flagsA,
        final int flagsB) {

        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }


    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags, so a flagsA of 0x10 is passed in
        // as 0x11; if flagsA is already odd, the OR changes nothing.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        final boolean selected = this.selected;
        final Function0 onClick = this.onClick;
        final int flagsB = this.flagsB;
        ButtonKt.ButtonWithIcon(this.text, this.modifier, onClick, this.icon, this.enabled, selected, composer, changed, flagsB);
        return Unit.INSTANCE;
    }


}
