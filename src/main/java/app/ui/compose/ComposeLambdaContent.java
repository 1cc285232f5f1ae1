package app.ui.compose;

import R.M0_2;
import R.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs ComposeLambdas.b with the captured arguments. The second argument is read but not used.
 */
public final class ComposeLambdaContent implements Function2 
{
    public final androidx.compose.ui.d_2 modifier;
    public final Function3 content;
    public final int flags;
    public final int extraFlags;

    public ComposeLambdaContent(androidx.compose.ui.d_2 modifier, Function3 function3, int i, int i2) 
    {
        this.modifier = modifier;
        this.content = function3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) 
    {
        l_2 composer = (l_2)obj;
        ((Integer)obj2).intValue();
        // Only flags gets the lowest bit set. extraFlags passes through unchanged.
        ComposeLambdas.b(this.modifier, this.content, composer, M0_2.a(this.flags | 1), this.extraFlags);
        return Unit.a;
    }
}
