/*
 * Replays TipComposables.TipTitleContent for one stored String whenever it is invoked with a
 * Composer. The title is passed on unchanged, and the second argument must be an Integer because
 * it is unboxed before the call.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipTitleContent implements Function2 {
    public final int $$changed;
    public final String title;

    public TipTitleContent(String str, int i) {
        this.title = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipTitleContent(this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
