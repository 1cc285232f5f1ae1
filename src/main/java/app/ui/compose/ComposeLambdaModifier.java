/*
 * Function2 used as a Compose body: when invoked with a Composer and an Integer, it calls
 * ComposeLambdas.a with the captured modifier, label, content and adjusted flags, and returns
 * Unit.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaModifier implements Function2 
{
    public final Modifier modifier;
    public final String label;
    public final Function3 content;
    public final int flags;

    public ComposeLambdaModifier(Modifier modifier, String str, Function3 function3, int i) 
    {
        this.modifier = modifier;
        this.label = str;
        this.content = function3;
        // Unlike ComposeLambdaContent, there is only one flags value, because ComposeLambdas.a
        // takes no second one.
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) 
    {
        // The second argument must be an Integer. It is cast and unboxed, and its value is then
        // dropped.
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The lowest bit of flags is always set before the value goes to RecomposeScopeImplKt.a.
        ComposeLambdas.a(this.modifier, this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
