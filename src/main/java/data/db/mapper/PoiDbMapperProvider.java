package data.db.mapper;

import dagger.internal.Factory;

/**
 * Provides the POI row mapper of the POI repository (app.partner.sync ViewModelProviderFactory):
 * a new one, over a new POI type mapper, on each get().
 */
public final class PoiDbMapperProvider implements Factory {

    @Override
    public final Object get() {
        return new PoiDbMapper(new PoiTypeDbMapper());
    }
}
