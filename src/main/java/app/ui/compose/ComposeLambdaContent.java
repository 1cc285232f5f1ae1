/*
 * Function2 used as a Compose body: when invoked with a Composer and an Integer, it calls
 * ComposeLambdas.b with the captured modifier, content and adjusted flags, and returns Unit.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaContent implements Function2 
{
    public final Modifier modifier;
    public final Function3 content;
    public final int flags;
    public final int extraFlags;

    public ComposeLambdaContent(Modifier modifier, Function3 function3, int i, int i2) 
    {
        this.modifier = modifier;
        this.content = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) 
    {
        // The first argument must be a Composer and the second an Integer. The Integer is unboxed
        // only as a type check, and its value does not reach the call.
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags is applied, for example 6
        // becomes 7. extraFlags is passed through untouched.
        ComposeLambdas.b(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
