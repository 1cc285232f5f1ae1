package layout;

import R.M0_2;
import R.l_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs ThreeColumnLayout with the three slots, spacing and modifier captured when it was built.
 * The int passed to invoke is never read.
 */
public final class SecondaryContentLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final Z.a_2 center;
    public final Z.a_2 leading;
    public final d_2 modifier;
    public final Z.a_2 trailing;
    public final float verticalSpacing;

    public SecondaryContentLambda(Z.a_2 composableLambda, Z.a_2 composableLambda2, Z.a_2 composableLambda3, float f, d_2 modifier, int i, int i2) {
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
        invoke((l_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The second argument is ignored. Only this.changed, with bit 0 set, and this.defaults reach
     * the layout.
     */
    final void invoke(l_2 composer, int i) {
        Z.a_2 composableLambda = this.leading;
        Z.a_2 composableLambda2 = this.center;
        Z.a_2 composableLambda3 = this.trailing;
        float f = this.verticalSpacing;
        d_2 modifier = this.modifier;
        // bit 0 forces the composable to run again
        int updateChangedFlags = M0_2.a(this.changed | 1);
        // The slot order is leading, center, trailing. This matches the field names, not the
        // constructor parameter names.
        ThreeColumnLayoutKt.ThreeColumnLayout(composableLambda, composableLambda2, composableLambda3, f, modifier, composer, updateChangedFlags, this.defaults);
    }
}
