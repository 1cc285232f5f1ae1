package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;
import fr.quarevan.app.ui.module.tip.TipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipFormContent implements Function2 {
    public final int $$changed;
    public final Z.a_2 $content;
    public final TipState.Item $item;
    public final Function0 $onButtonClick;
    public final Z.a_2 $header;
    public final Z.a_2 $title;
    public final Z.a_2 $description;
    public final Z.a_2 $row;
    public final Modifier modifier;

    /**
     * The five lambdas are stored as header, title, description, row and content, and
     * TipFormContent takes them in that same order. All share one type, so reordering parameters
     * compiles but swaps slots.
     */
    public TipFormContent(TipState.Item item, Function0 function0, Z.a_2 composableLambda, Z.a_2 composableLambda2, Z.a_2 composableLambda3, Z.a_2 composableLambda4, Z.a_2 composableLambda5, Modifier modifier, int i) {
        // Unused reads of the shared lambda.
        Z.a_2 lambda7 = ComposableSingletons.lambda7;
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
        R.l_2 composer = (R.l_2) obj;
        TipState.Item item = this.$item;
        Function0 function0 = this.$onButtonClick;
        Z.a_2 composableLambda = this.$header;
        Z.a_2 lambda7 = ComposableSingletons.lambda7;
        final Z.a_2 composableLambda6 = ComposableSingletons.lambda7;
        // Rebuilds the call from captured fields only. The flag gets its lowest bit set, so 0
        // becomes 1.
        TipComposables.TipFormContent(item, function0, composableLambda, this.$title, this.$description, this.$row, this.$content, this.modifier, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
