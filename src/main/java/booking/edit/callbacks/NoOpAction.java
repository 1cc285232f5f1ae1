/*
 * Function0 with no effect; invoke just returns Unit.
 */
package booking.edit.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
