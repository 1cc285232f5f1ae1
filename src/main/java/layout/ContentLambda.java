package layout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CenteredThreeColumnLayout with the arguments captured when it was built. The int passed
 * to invoke is never read; the stored changed flags are used instead.
 */
public final class ContentLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final Function2 content;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;
    public final float verticalSpacing;
    public final Modifier modifier;

    public ContentLambda(Function2 function2, ComposableLambda composableLambda, ComposableLambda composableLambda2, float f, Modifier modifier, int i, int i2) {
        this.content = function2;
        this.leading = composableLambda;
        this.trailing = composableLambda2;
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
        Function2 function2 = this.content;
        ComposableLambda composableLambda = this.leading;
        ComposableLambda composableLambda2 = this.trailing;
        float f = this.verticalSpacing;
        Modifier modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // defaults is passed on unchanged, so the re-run sees the same defaulted parameters as the
        // first call.
        int i2 = this.defaults;
        CenteredThreeColumnLayoutKt.CenteredThreeColumnLayout(function2, (Function2) composableLambda, (Function2) composableLambda2, f, modifier, composer, updateChangedFlags, i2);
    }
}
