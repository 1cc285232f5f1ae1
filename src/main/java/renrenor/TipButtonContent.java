/*
 * Replays TipComposables.TipButtonContent for one captured TipState.Item each time invoke is given
 * a Composer. The second argument must be an Integer, because it is unboxed before the call; its
 * value is then dropped.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;
import fr.quarevan.app.ui.module.tip.TipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipButtonContent implements Function2 {
    public final int $$changed;
    public final TipState.Item $item;

    public TipButtonContent(TipState.Item item, int i) {
        this.$item = item;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipButtonContent(this.$item, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
