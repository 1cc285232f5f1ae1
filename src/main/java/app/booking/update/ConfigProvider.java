package app.booking.update;

import dagger.internal.Factory;

/** Builds a new ConfigValue (the booking comment's writer) on every get() call. */
public final class ConfigProvider implements Factory {
    @Override
    public final Object get() {
        return new ConfigValue();
    }
}
