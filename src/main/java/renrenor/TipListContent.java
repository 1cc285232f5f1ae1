/*
 * Replays TipComposables.TipListContent with three captured ComposableLambda values, a Modifier
 * and the caller's flags whenever Compose invokes it with a Composer; the second argument is
 * ignored. Arguments go out in the order the constructor took them: row, $content, section,
 * modifier.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipListContent implements Function2 {
    public final ComposableLambda $content;
    public final int $$changed;
    public final ComposableLambda row;
    public final Modifier modifier;
    public final ComposableLambda section;

    public TipListContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, Modifier modifier, int i) {
        this.row = composableLambda;
        this.$content = composableLambda2;
        this.section = composableLambda3;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposableLambda composableLambda = this.row;
        ComposableLambda composableLambda2 = this.$content;
        ComposableLambda composableLambda3 = this.section;
        // Flags such as 16 become 17 after the OR, and updateChangedFlags receives that odd value
        // before the call.
        TipComposables.TipListContent(composableLambda, composableLambda2, composableLambda3, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
