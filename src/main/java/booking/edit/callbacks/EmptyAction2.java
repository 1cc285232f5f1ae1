/*
 * A stateless Function0 whose invoke returns Unit.INSTANCE and has no other effect.
 */
package booking.edit.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
