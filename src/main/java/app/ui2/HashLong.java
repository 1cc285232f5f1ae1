/*
 * Mixes a long into a running hash; Long.hashCode folds the high and low 32 bits by XOR.
 */
package app.ui2;

public final class HashLong {
    public static int hashLong(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
