package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipFooterContent implements Function2 {
    public final int $$changed;
    public final Function0 service;

    public TipFooterContent(Function0 function0, int i) {
        this.service = function0;
        this.$$changed = i;
    }

    /**
     * The Function0 kept in service is passed last, after the flag and composer. A null Integer
     * argument throws on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipFooterContent(this.service, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
