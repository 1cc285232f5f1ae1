/*
 * Captures a title, subtitle, Modifier, enabled flag and two int flag words, and on each invoke
 * forwards them with the supplied Composer to Recompose.recomposeContent, returning Unit.
 */
package ui.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the composable with its captured arguments.
public final class RecomposeContentLambda implements Function2 {

    /**
     * title through enabled are passed back in the same order as the first four arguments.
     */
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final int changedBits;

    public RecomposeContentLambda(
            String title,
            String subtitle,
            Modifier modifier,
            boolean enabled,
            int flags,
            int changedBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of flags is set before updateChangedFlags runs, e.g. 6 becomes 7 while 7 stays 7;
        // changedBits is passed on untouched as the final argument.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        Recompose.recomposeContent(
                title,
                subtitle,
                modifier,
                enabled,
                composer,
                updatedChanged,
                changedBits);

        return Unit.INSTANCE;
    }
}
