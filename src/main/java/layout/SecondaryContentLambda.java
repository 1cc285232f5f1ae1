package layout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs ThreeColumnLayout with the three slots, spacing and modifier captured when it was built.
 * The int passed to invoke is never read.
 */
public final class SecondaryContentLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final ComposableLambda center;
    public final ComposableLambda leading;
    public final Modifier modifier;
    public final ComposableLambda trailing;
    public final float verticalSpacing;

    public SecondaryContentLambda(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, float f, Modifier modifier, int i, int i2) {
        this.leading = composableLambda;
        this.center = composableLambda2;
        this.trailing = composableLambda3;
        this.verticalSpacing = f;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The second argument is ignored. Only this.changed, with bit 0 set, and this.defaults reach
     * the layout.
     */
    final void invoke(Composer composer, int i) {
        ComposableLambda composableLambda = this.leading;
        ComposableLambda composableLambda2 = this.center;
        ComposableLambda composableLambda3 = this.trailing;
        float f = this.verticalSpacing;
        Modifier modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The slot order is leading, center, trailing. This matches the field names, not the
        // constructor parameter names.
        ThreeColumnLayoutKt.ThreeColumnLayout((Function2) composableLambda, (Function2) composableLambda2, (Function2) composableLambda3, f, modifier, composer, updateChangedFlags, this.defaults);
    }
}
