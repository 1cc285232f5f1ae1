/*
 * Captures a TipState, a boolean, a TipCallbacks object and a Modifier so that
 * TipComposables.TipSheetContent can be called again with a new Composer. The constructor's order
 * matches the call's order, so the boolean always goes in as the second parameter. The
 * TipCallbacks, held in a field named onDismiss, goes in as the third. invoke never reads its
 * second argument.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;
import fr.quarevan.app.ui.module.tip.TipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipSheetContent implements Function2 {
    public final int $$changed;
    public final TipState $state;
    public final boolean enabled;
    public final TipCallbacks onDismiss;
    public final Modifier modifier;

    public TipSheetContent(TipState tipState, boolean z, TipCallbacks tipCallbacks, Modifier modifier, int i) {
        this.$state = tipState;
        this.enabled = z;
        this.onDismiss = tipCallbacks;
        this.modifier = modifier;
        this.$$changed = i;
    }

    /**
     * Calls TipComposables.TipSheetContent again with the captured arguments. $$changed | 1 turns
     * on the lowest bit before RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TipComposables.TipSheetContent(this.$state, this.enabled, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
