/*
 * Holds a Function0 and flags. When invoked with a Composer and an Integer, it calls
 * TipComposables.TipSubtitleContent with them, after setting bit 0 of the flags, so 10 becomes 11.
 * The Function0 itself is not run here.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipSubtitleContent implements Function2 {
    public final int $$changed;
    public final Function0 onClick;

    public TipSubtitleContent(Function0 function0, int i) {
        this.onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipSubtitleContent(this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
