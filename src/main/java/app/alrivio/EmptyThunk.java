/*
 * No-op Function0; each invoke returns Unit and changes nothing.
 */
package app.alrivio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyThunk implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
