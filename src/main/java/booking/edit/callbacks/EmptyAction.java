/*
 * A Function0 that holds no state and whose invoke only returns Unit.INSTANCE.
 */
package booking.edit.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
