package data.db.mapper;

import dagger.internal.Factory;

/** Builds a new PoiTypeHolder, with its POI type mapper, on every get() call. */
public final class PoiTypeHolderProvider implements Factory {
    @Override
    public final Object get() {
        return new PoiTypeHolder(new PoiTypeDbMapper());
    }
}
