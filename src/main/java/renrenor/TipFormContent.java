/*
 * Holds everything one TipComposables.TipFormContent call needs so Compose can run that call again
 * by invoking this object with a Composer. That is a TipState.Item, a button-click Function0, five
 * ComposableLambda slots and a Modifier. invoke copies the item, the callback and the header into
 * locals and forwards every field in constructor order. The flags pass through updateChangedFlags
 * on the way.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;
import fr.quarevan.app.ui.module.tip.TipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipFormContent implements Function2 {
    public final int $$changed;
    public final ComposableLambda $content;
    public final TipState.Item $item;
    public final Function0 $onButtonClick;
    public final ComposableLambda $header;
    public final ComposableLambda $title;
    public final ComposableLambda $description;
    public final ComposableLambda $row;
    public final Modifier modifier;

    /**
     * The lambdas map by position: the first goes to $header, then $title, $description, $row and
     * $content. The trailing int becomes $$changed.
     */
    public TipFormContent(TipState.Item item, Function0 function0, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, Modifier modifier, int i) {
        // Unused reads of the shared lambda.
        ComposableLambda lambda7 = ComposableSingletons.lambda7;
        lambda7 = ComposableSingletons.lambda7;
        this.$item = item;
        this.$onButtonClick = function0;
        this.$header = composableLambda;
        this.$title = composableLambda2;
        this.$description = composableLambda3;
        this.$row = composableLambda4;
        this.$content = composableLambda5;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer in the second argument is never cast here, so it may be null or of any type
        // without failing.
        Composer composer = (Composer) obj;
        TipState.Item item = this.$item;
        Function0 function0 = this.$onButtonClick;
        ComposableLambda composableLambda = this.$header;
        ComposableLambda lambda7 = ComposableSingletons.lambda7;
        final ComposableLambda composableLambda6 = ComposableSingletons.lambda7;
        // Bit 0 of $$changed is set before updateChangedFlags reads it, so 8 becomes 9 and 9 stays
        // 9.
        TipComposables.TipFormContent(item, function0, composableLambda, this.$title, this.$description, this.$row, this.$content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
