package app.dates;

import dagger.internal.Factory;

/** Builds a new DateUtils on every get() call. */
public final class DateUtilsProvider implements Factory {
    @Override
    public final Object get() {
        return new DateUtils();
    }
}
