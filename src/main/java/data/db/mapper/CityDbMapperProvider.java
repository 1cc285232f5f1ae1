package data.db.mapper;

import dagger.internal.Factory;

/** Builds a new CityDbMapper, with its country mapper, on every get() call. */
public final class CityDbMapperProvider implements Factory {
    @Override
    public final Object get() {
        return new CityDbMapper(new CountryDbMapper());
    }
}
