package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipImageContent implements Function2 {
    public final int $$changed;
    public final Z.a_2 image;
    public final Z.a_2 text;
    public final Z.a_2 trailingText;
    public final Modifier modifier;

    /**
     * Image, text and trailingText keep constructor order into TipImageContent. All share one
     * type, so a swap compiles silently.
     */
    public TipImageContent(Z.a_2 composableLambda, Z.a_2 composableLambda2, Z.a_2 composableLambda3, Modifier modifier, int i) {
        this.image = composableLambda;
        this.text = composableLambda2;
        this.trailingText = composableLambda3;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.l_2 composer = (R.l_2) obj;
        Z.a_2 composableLambda = this.image;
        Z.a_2 composableLambda2 = this.text;
        Z.a_2 composableLambda3 = this.trailingText;
        // The flag passed on is always odd; for example, 8 | 1 = 9.
        TipComposables.TipImageContent(composableLambda, composableLambda2, composableLambda3, this.modifier, composer, M0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
