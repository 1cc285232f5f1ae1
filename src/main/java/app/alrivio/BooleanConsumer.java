/*
 * Accepts a Boolean, unboxes it to enforce the type, then ignores it and returns Unit.
 */
package app.alrivio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
