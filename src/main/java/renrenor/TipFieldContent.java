/*
 * Captures five ComposableLambda slots, a Modifier and change flags so that
 * TipComposables.TipFieldContent can be called again with a Composer supplied by invoke. invoke
 * forwards the slots in the same order the constructor took them: label, description, content,
 * trailing icon, supporting text, then the modifier.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipFieldContent implements Function2 {
    public final int $$changed;
    public final ComposableLambda content;
    public final ComposableLambda description;
    public final ComposableLambda label;
    public final Modifier modifier;
    public final ComposableLambda supportingText;
    public final ComposableLambda trailingIcon;

    /**
     * The int comes last here and becomes $$changed. Swapping two lambdas at the call site swaps
     * which slot each one fills.
     */
    public TipFieldContent(ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, Modifier modifier, int i) {
        // Unused reads of the shared lambda.
        ComposableLambda lambda7 = ComposableSingletons.lambda7;
        lambda7 = ComposableSingletons.lambda7;
        this.label = composableLambda;
        this.description = composableLambda2;
        this.content = composableLambda3;
        this.trailingIcon = composableLambda4;
        this.supportingText = composableLambda5;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used. The second is never cast, so unlike the classes that
        // unbox it, a null or non-Integer value there does not throw.
        Composer composer = (Composer) obj;
        ComposableLambda composableLambda = this.label;
        ComposableLambda lambda7 = ComposableSingletons.lambda7;
        final ComposableLambda composableLambda2 = ComposableSingletons.lambda7;
        // $$changed | 1 always passes an odd value to RecomposeScopeImplKt.a; for example, 4 becomes 5.
        TipComposables.TipFieldContent(composableLambda, this.description, this.content, this.trailingIcon, this.supportingText, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
