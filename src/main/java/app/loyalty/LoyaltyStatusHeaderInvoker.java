/*
 * Holds the arguments of one status row call and, when invoked with a Composer, calls
 * LoyaltyStatusesScreen.statusRow again with the same title, subtitle, colors, modifier and flags.
 */
package app.loyalty;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the status row composable with the captured arguments.
 */
public final class LoyaltyStatusHeaderInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * Colors are held as raw long values and handed on unchanged, with no conversion here.
     */
    public final long backgroundColor;
    public final long textColor;
    public final Modifier modifier;
    public final int flags;

    public LoyaltyStatusHeaderInvoker(
            String title,
            String subtitle,
            long backgroundColor,
            long textColor,
            Modifier modifier,
            int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Only the first invoke argument is read; the second is ignored and the result is always Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bit 0 is always set on the captured flags before they go through updateChangedFlags; for
        // example flags 6 becomes 7.
        int changed = (this.flags | 1);
        // Arguments are replayed exactly as captured. The first invoke argument must be an Composer, or
        // the cast throws.
        LoyaltyStatusesScreen.statusRow(
                this.title,
                this.subtitle,
                this.backgroundColor,
                this.textColor,
                this.modifier,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
