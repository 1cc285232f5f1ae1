/*
 * Counterpart of FalseCallback: invoke always hands Boolean.TRUE to the wrapped Function1,
 * discards what it returns and yields Unit.
 */
package app.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueCallback implements Function0 {

    public final Function1 callback;

    public TrueCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Boolean value = Boolean.TRUE;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
