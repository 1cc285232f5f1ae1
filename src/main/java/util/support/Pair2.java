/*
 * Generic pair type with no fields; toString always returns Pair{null null}, and equals returns
 * false for any object that is not a Pair2.
 */
package util.support;

import androidx.annotation.NonNull;

public final class Pair2<F, S> {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Pair2) {
            Pair2 pair2 = (Pair2) obj;
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    @NonNull
    public final String toString() {
        return "Pair{" + ((Object) null) + " " + ((Object) null) + "}";
    }
}
