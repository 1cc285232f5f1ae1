/*
 * Holds one BookingDetailsUiModel and a changed-flags word; each invoke passes them, with the
 * supplied Composer, to RecomposeHolder.recomposeSingle and returns Unit.
 */
package ui.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the composable with its captured arguments.
public final class RecomposeSingleLambda implements Function2 {

    public final BookingDetailsUiModel holder;
    public final int changedBits;

    public RecomposeSingleLambda(
            BookingDetailsUiModel holder,
            int changedBits
    ) {
        this.holder = holder;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // Bit 0 is set before updateChangedFlags runs: changedBits 4 becomes 5, while an odd value
        // such as 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        RecomposeHolder.recomposeSingle(
                holder,
                composer,
                updatedChanged
        );

        return Unit.INSTANCE;
    }
}
