/*
 * Supplies on demand the fixed message text used when DropOffInfoArgs are absent; each invoke
 * returns the same string.
 */
package dropoff;

import kotlin.jvm.functions.Function0;

public final class NoArgsMessage implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "DropOffInfoArgs launched without args";
    }
}
