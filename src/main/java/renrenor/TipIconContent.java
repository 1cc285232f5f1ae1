package renrenor;

import R.M0_2;

import androidx.compose.ui.Modifier;

import dialog.DialogKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipIconContent implements Function2 {
    public final int $$changed;
    public final Object content;
    public final int kind;

    /**
     * kind records which constructor ran. Kind 0 holds a Modifier and draws TipIconContent; kind 1
     * holds a String and calls DialogKt.showDialog.
     */
    public TipIconContent(Modifier modifier, int i) {
        this.kind = 0;
        // Unused reads of the shared lambda.
        Z.a_2 lambda7 = ComposableSingletons.lambda7;
        lambda7 = ComposableSingletons.lambda7;
        this.content = modifier;
        this.$$changed = i;
    }

    public TipIconContent(String str, int i) {
        this.kind = 1;
        this.content = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.l_2 composer;
        // content is cast according to kind, so the two must stay paired.
        Object obj3 = this.content;
        int i = this.$$changed;
        int i2 = this.kind;
        R.l_2 composer2 = (R.l_2) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                // Throws NullPointerException on a null Integer; both branches do this check
                // first.
                num.getClass();
                int updateChangedFlags = M0_2.a(i | 1);
                Z.a_2 lambda7 = ComposableSingletons.lambda7;
                lambda7 = ComposableSingletons.lambda7;
                TipComposables.TipIconContent((Modifier) obj3, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                composer = composer2;
                DialogKt.showDialog((String) obj3, composer, M0_2.a(i | 1));
                return Unit.INSTANCE;
        }
    }
}
