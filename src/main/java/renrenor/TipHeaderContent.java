/*
 * Carries only the change flags for TipComposables.TipHeaderContent, which takes no other
 * arguments. Each invoke unboxes and discards the Integer argument, then calls that function with
 * the given Composer and the flags with bit 0 set.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipHeaderContent implements Function2 {
    public final int $$changed;

    public TipHeaderContent(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipHeaderContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
