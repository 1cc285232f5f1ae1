/*
 * Captures a BookingDetailsUiModel, a Modifier and two int flag words; each invoke forwards them
 * with the supplied Composer to RecomposeHolder.recomposeWithHolder and returns Unit.
 */
package ui.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the composable with its captured arguments.
public final class RecomposeWithHolderLambda implements Function2 {

    public final BookingDetailsUiModel holder;
    public final Modifier modifier;
    public final int changedBits;
    /**
     * Forwarded untouched as the final argument, after the updated changed value.
     */
    public final int flags;

    public RecomposeWithHolderLambda(
            BookingDetailsUiModel holder,
            Modifier modifier,
            int changedBits,
            int flags) {
        this.holder = holder;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Only changedBits gets bit 0 set and goes through updateChangedFlags, e.g. 2 becomes 3
        // while 3 stays 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        RecomposeHolder.recomposeWithHolder(
                holder,
                modifier,
                composer,
                updatedChanged,
                flags
        );

        return Unit.INSTANCE;
    }
}
