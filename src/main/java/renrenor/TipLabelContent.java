package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipLabelContent implements Function2 {
    public final int $$changed;
    public final Z.a_2 content;
    public final Modifier text;

    /**
     * The call receives flag, composer, content, then text; the Modifier travels in the field
     * named text.
     */
    public TipLabelContent(int i, Z.a_2 composableLambda, Modifier modifier) {
        this.content = composableLambda;
        this.text = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.l_2 composer = (R.l_2) obj;
        TipComposables.TipLabelContent(M0_2.a(this.$$changed | 1), composer, this.content, this.text);
        return Unit.INSTANCE;
    }
}
