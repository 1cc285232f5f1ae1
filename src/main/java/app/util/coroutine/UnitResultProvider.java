/*
 * Function0 that does nothing but return Unit.INSTANCE on each call.
 */
package app.util.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitResultProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
