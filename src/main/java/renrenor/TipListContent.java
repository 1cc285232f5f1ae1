package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipListContent implements Function2 {
    public final Z.a_2 $content;
    public final int $$changed;
    public final Z.a_2 row;
    public final Modifier modifier;
    public final Z.a_2 section;

    /**
     * The order row, content, section is kept through to TipListContent. All three share one type,
     * so swapped arguments compile but land in the wrong slots.
     */
    public TipListContent(Z.a_2 composableLambda, Z.a_2 composableLambda2, Z.a_2 composableLambda3, Modifier modifier, int i) {
        this.row = composableLambda;
        this.$content = composableLambda2;
        this.section = composableLambda3;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.l_2 composer = (R.l_2) obj;
        Z.a_2 composableLambda = this.row;
        Z.a_2 composableLambda2 = this.$content;
        Z.a_2 composableLambda3 = this.section;
        // The flag is passed on with its lowest bit set.
        TipComposables.TipListContent(composableLambda, composableLambda2, composableLambda3, this.modifier, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
