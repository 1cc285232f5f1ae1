/*
 * Captures a ComposableLambda and a Modifier, the latter held in a field named text, for
 * TipComposables.TipLabelContent. It calls that function again on each invoke with the supplied
 * Composer and leaves the second argument unread.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipLabelContent implements Function2 {
    public final int $$changed;
    public final ComposableLambda content;
    public final Modifier text;

    /**
     * Unlike most constructors in this package, this one takes the flags first, ahead of the
     * lambda and the modifier.
     */
    public TipLabelContent(int i, ComposableLambda composableLambda, Modifier modifier) {
        this.content = composableLambda;
        this.text = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TipComposables.TipLabelContent(this.content, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
