package renrenor;

import R.M0_2;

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
     * on the lowest bit before M0_2.a, so 6 becomes 7 and 7 stays 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.l_2 composer = (R.l_2) obj;
        TipComposables.TipSheetContent(this.$state, this.enabled, this.onDismiss, this.modifier, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
