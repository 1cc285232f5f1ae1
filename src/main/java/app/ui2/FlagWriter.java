package app.ui2;

import R.p_2;

public final class FlagWriter {
    /**
     * Calls run in argument order, first to fourth; keep that order when changing parameters.
     */
    public static void writeFlags(p_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.S(first);
        composer.S(second);
        composer.S(third);
        composer.S(fourth);
    }
}
