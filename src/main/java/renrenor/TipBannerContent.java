/*
 * Stores the arguments of one TipComposables.TipBannerContent call so Compose can replay it on a
 * Composer it passes in later. invoke unboxes the Integer argument and discards it, then calls
 * TipBannerContent with the stored boolean, long and Function0.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipBannerContent implements Function2 {
    public final int $$changed;
    public final long $tint;
    public final Function0 $visible;
    public final boolean $onClick;

    public TipBannerContent(boolean z, long j, Function0 function0, int i) {
        this.$onClick = z;
        this.$tint = j;
        this.$visible = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags sees them, so 2
        // becomes 3; the other bits carry over unchanged.
        TipComposables.TipBannerContent(this.$onClick, this.$tint, this.$visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
