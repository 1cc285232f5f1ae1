package data.db.mapper;

import dagger.internal.Factory;

/** Builds a new PartnerDbMapper, with its country and city mappers, on every get() call. */
public final class PartnerDbMapperProvider implements Factory {
    @Override
    public final Object get() {
        CountryDbMapper countryDbMapper = new CountryDbMapper();
        return new PartnerDbMapper(countryDbMapper, new CityDbMapper(countryDbMapper));
    }
}
