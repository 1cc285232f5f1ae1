/*
 * Keeps three ComposableLambda values, a Modifier and change flags. On invoke it passes them to
 * TipComposables.TipImageContent as image, text, trailing text and modifier, followed by the
 * Composer it was given and the updated flags. The second argument is never read, so its type is
 * never checked.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipImageContent implements Function2 {
    public final int $$changed;
    public final ComposableLambda image;
    public final ComposableLambda text;
    public final ComposableLambda trailingText;
    public final Modifier modifier;

    /**
     * The three lambdas bind by position to image, text and trailingText, so their order at
     * construction decides which slot each one fills.
     */
    public TipImageContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Modifier modifier, int i) {
        this.image = composableLambda;
        this.text = composableLambda2;
        this.trailingText = composableLambda3;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposableLambda composableLambda = this.image;
        ComposableLambda composableLambda2 = this.text;
        ComposableLambda composableLambda3 = this.trailingText;
        TipComposables.TipImageContent(composableLambda, composableLambda2, composableLambda3, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
