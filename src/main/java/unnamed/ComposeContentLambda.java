/*
 * Lambda that re-runs ContentComposable.content with the captured modifier and changed mask each
 * time it is invoked with a composer; the Integer argument is read and ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2<Composer, Integer, Unit> {

    public final Modifier modifier;

    public final int changed;

    public ComposeContentLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // OR-ing 1 sets bit 0 of the mask, so 0b0110 becomes 0b0111 before updateChangedFlags
        // adjusts it for this call.
        ContentComposable.content(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
