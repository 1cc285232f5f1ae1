/*
 * Does nothing and returns Unit; MapObserverInitAction uses it as the Init callback.
 */
package homemap2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
