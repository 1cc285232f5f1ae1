/*
 * Keeps only the change flags, since TipComposables.TipSpacerContent takes no other input. Each
 * invoke unboxes the second argument, which throws if it is null or not an Integer, and then calls
 * that function with the Composer.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipSpacerContent implements Function2 {
    public final int $$changed;

    public TipSpacerContent(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TipComposables.TipSpacerContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
