/*
 * Mixes a float into a running hash; value 0f, hash 1 and multiplier 31 give 31.
 */
package app.ui2;

public final class HashFloat {
    public static int hashFloat(int hash, int multiplier, float value) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
