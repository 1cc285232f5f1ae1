package layout;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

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
    public final Z.a_2 leading;
    public final Z.a_2 trailing;
    public final float verticalSpacing;
    public final d_2 modifier;

    public ContentLambda(Function2 function2, Z.a_2 composableLambda, Z.a_2 composableLambda2, float f, d_2 modifier, int i, int i2) {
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
        invoke((l_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The second argument is ignored. Only this.changed, with bit 0 set, and this.defaults reach
     * the layout.
     */
    final void invoke(l_2 composer, int i) {
        Function2 function2 = this.content;
        Z.a_2 composableLambda = this.leading;
        Z.a_2 composableLambda2 = this.trailing;
        float f = this.verticalSpacing;
        d_2 modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = M0_2.a(this.changed | 1);
        // defaults is passed on unchanged, so the re-run sees the same defaulted parameters as the
        // first call.
        int i2 = this.defaults;
        CenteredThreeColumnLayoutKt.CenteredThreeColumnLayout(function2, composableLambda, composableLambda2, f, modifier, composer, updateChangedFlags, i2);
    }
}
