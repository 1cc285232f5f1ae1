/*
 * Builds a database.CityDbDataSource on each get() from the CityDao and CityDbMapper returned by
 * its two providers and the context from CoroutineContexts.ioContext().
 */
package app.partner.sync;

import dagger.internal.Factory;

import app.coroutines.CoroutineContexts;
import dao.CityDaoProvider;
import dao.CityDao;
import data.db.mapper.CityDbMapper;
import data.db.mapper.CityDbMapperProvider;
import kotlin.coroutines.CoroutineContext;

public final class ServiceProviderFactory implements Factory {

    public final CityDaoProvider serviceProvider;
    public final CityDbMapperProvider cacheProvider;

    public ServiceProviderFactory(CityDaoProvider serviceProvider, CityDbMapperProvider cacheProvider) {
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        // Both casts are checked at run time, so a provider yielding another type makes get()
        // throw ClassCastException.
        CityDao cityDao = (CityDao) serviceProvider.get();
        CityDbMapper cityDbMapper = (CityDbMapper) cacheProvider.get();
        CoroutineContext ioContext = CoroutineContexts.ioContext();
        return new database.CityDbDataSource(cityDao, cityDbMapper, ioContext);
    }
}
