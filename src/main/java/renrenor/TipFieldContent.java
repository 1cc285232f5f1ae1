package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipFieldContent implements Function2 {
    public final int $$changed;
    public final Z.a_2 content;
    public final Z.a_2 description;
    public final Z.a_2 label;
    public final Modifier modifier;
    public final Z.a_2 supportingText;
    public final Z.a_2 trailingIcon;

    /**
     * The lambdas map in order to label, description, content, trailingIcon and supportingText,
     * matching TipFieldContent's parameter order. All share one type, so a swap compiles silently.
     */
    public TipFieldContent(Z.a_2 composableLambda, Z.a_2 composableLambda2, Z.a_2 composableLambda3, Z.a_2 composableLambda4, Z.a_2 composableLambda5, Modifier modifier, int i) {
        // Unused reads of the shared lambda.
        Z.a_2 lambda7 = ComposableSingletons.lambda7;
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
        R.l_2 composer = (R.l_2) obj;
        Z.a_2 composableLambda = this.label;
        Z.a_2 lambda7 = ComposableSingletons.lambda7;
        final Z.a_2 composableLambda2 = ComposableSingletons.lambda7;
        // $$changed | 1 always passes an odd value to M0_2.a; for example, 4 becomes 5.
        TipComposables.TipFieldContent(composableLambda, this.description, this.content, this.trailingIcon, this.supportingText, this.modifier, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
