/*
 * Static guards that throw on bad input and otherwise return nothing.
 */
package util.support;

import androidx.annotation.NonNull;

public final class Preconditions {
    /**
     * The caller builds str even when the check passes, because Java evaluates arguments eagerly.
     */
    public static void checkArgument(@NonNull String str, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Zero passes; only negatives throw, and that exception has no message.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    @NonNull
    public static void checkNotNull(Object obj, @NonNull String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
