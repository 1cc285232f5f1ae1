/*
 * Stores a TipState.Item, a boolean, a TipCallbacks and a Modifier for
 * TipComposables.TipToolbarContent. It replays that call on each invoke with the supplied Composer
 * and leaves the second argument unread.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;
import fr.quarevan.app.ui.module.tip.TipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipToolbarContent implements Function2 {
    public final int $$changed;
    public final TipCallbacks $closeButtonText;
    public final boolean $menuViewState;
    public final TipState.Item $state;
    public final Modifier modifier;

    /**
     * The boolean is kept in $menuViewState and the TipCallbacks in $closeButtonText; invoke
     * forwards them as the second and third arguments, in the same order they arrive here.
     */
    public TipToolbarContent(TipState.Item item, boolean z, TipCallbacks tipCallbacks, Modifier modifier, int i) {
        this.$state = item;
        this.$menuViewState = z;
        this.$closeButtonText = tipCallbacks;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TipComposables.TipToolbarContent(this.$state, this.$menuViewState, this.$closeButtonText, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
