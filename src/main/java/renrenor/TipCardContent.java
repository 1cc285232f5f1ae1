/*
 * Keeps a Function0 and the caller's change flags, and on each invoke passes them with the
 * supplied Composer to TipComposables.TipCardContent. The stored Function0 is handed on as it is
 * and is never run here.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipCardContent implements Function2 {
    public final int $$changed;
    public final Function0 onClick;

    public TipCardContent(Function0 function0, int i) {
        this.onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipCardContent(this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
