/*
 * Mixes a function object's hashCode into a running hash by adding, then multiplying; int overflow
 * wraps.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class HashFunction {
    public static int hashFunction(Function1 function, int hash, int multiplier) {
        return (function.hashCode() + hash) * multiplier;
    }
}
