/*
 * Serves two composable calls through one Function2, picked by the constructor that was used. The
 * Modifier constructor sets kind 0, and invoke then calls TipComposables.TipIconContent. The
 * String constructor sets kind 1, and invoke calls DialogKt.showDialog. The single content field
 * holds either the Modifier or the String and is cast back according to kind.
 */
package renrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import dialog.DialogKt;

import fr.quarevan.app.ui.module.tip.TipComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipIconContent implements Function2 {
    public final int $$changed;
    public final Object content;
    public final int kind;

    public TipIconContent(Modifier modifier, int i) {
        this.kind = 0;
        // Unused reads of the shared lambda.
        ComposableLambda lambda7 = ComposableSingletons.lambda7;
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
        Composer composer;
        Object obj3 = this.content;
        int i = this.$$changed;
        int i2 = this.kind;
        Composer composer2 = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                // num.getClass() throws NullPointerException when the second argument is null.
                // This is the same check the other classes get from intValue().
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ComposableLambda lambda7 = ComposableSingletons.lambda7;
                lambda7 = ComposableSingletons.lambda7;
                TipComposables.TipIconContent((Modifier) obj3, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            // The constructors only ever set kind to 0 or 1, so this branch is always the String
            // path, where content is cast to String.
            default:
                num.getClass();
                composer = composer2;
                DialogKt.showDialog((String) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
