/*
 * Passes four booleans to composer.changed in a fixed order and discards each result; Compose
 * compares each value with the stored value at the same position.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

public final class FlagWriter {
    public static void writeFlags(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.changed(first);
        composer.changed(second);
        composer.changed(third);
        composer.changed(fourth);
    }
}
